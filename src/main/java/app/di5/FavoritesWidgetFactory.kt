/*
 * Builds the favorites widget's presenter: each call hands FavoritesComponent's builder the parent
 * app component, the screen module from the inherited widgetScreenModule() and a fresh empty
 * FavoritesWidgetModule. The nested interface types that presenter to FavoritesWidgetView.
 */
package app.di5

import app.core2.AppComponent
import app.di.presenter.PresenterComponentBase
import app.screen.base.ModuleWidgetFactory
import `is`.mdk.app.f_profile.profile.widget.favorites.FavoritesWidgetView

class FavoritesWidgetFactory : ModuleWidgetFactory() {

    override fun createWidget(parent: AppComponent, module: PresenterComponentBase): presenter.ViewPresenter<*> {
        return FavoritesComponent.builder()
                .appComponent(parent)
                .widgetScreenModule(widgetScreenModule())
                .favoritesWidgetModule(FavoritesWidgetModule())
                .build()
    }

    class FavoritesWidgetModule

    interface FavoritesWidgetComponent : presenter.ViewPresenter<FavoritesWidgetView>
}
