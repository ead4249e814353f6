/*
 * Builds the following-notification screen presenter from the ListScreenComponent builder with
 * only the app component and presenters module.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresentersModule
import app.following.notifications.FollowingNotificationFragmentView
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

class FollowingNotificationScreenController(args: Bundle) : ScreenComponentFactory(args) {

    override fun createPresenter(appComponent: AppComponent?, presentersModule: PresentersModule?, bundle: Bundle?): ViewPresenter<*> {
        // No screen module is set and the bundle is never read, so nothing from it reaches the
        // component.
        return ListScreenComponent.builder()
            .appComponent(appComponent)
            .presentersModule(presentersModule)
            .build()
    }

    interface FollowingNotificationScreenComponent: ViewPresenter<FollowingNotificationFragmentView>
}
