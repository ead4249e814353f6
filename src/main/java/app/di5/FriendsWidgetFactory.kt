/*
 * Builds the friends widget's presenter: each call hands FriendsComponent's builder the parent app
 * component, the screen module from the inherited widgetScreenModule() and a fresh empty
 * FriendsWidgetModule. The nested interface types that presenter to FriendsBannerWidgetView.
 */
package app.di5

import app.core2.AppComponent
import app.di.presenter.PresenterComponentBase
import app.screen.base.ModuleWidgetFactory
import `is`.mdk.app.f_profile.profile.widget.friends.FriendsBannerWidgetView

class FriendsWidgetFactory : ModuleWidgetFactory() {

    override fun createWidget(parent: AppComponent, module: PresenterComponentBase): presenter.ViewPresenter<*> {
        return FriendsComponent.builder()
                .appComponent(parent)
                .widgetScreenModule(widgetScreenModule())
                .friendsWidgetModule(FriendsWidgetModule())
                .build()
    }

    class FriendsWidgetModule

    interface FriendsWidgetComponent : presenter.ViewPresenter<FriendsBannerWidgetView>
}
