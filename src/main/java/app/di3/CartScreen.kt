/*
 * Creates a presenter through SettingsScreenComponent's builder, passing the app component, the
 * presenter module and a CartModule as its data module. The module holds a PostRoute made from the
 * argument Bundle and hands it out through provideRoute.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.di.RouteHolder
import app.nav.PostRoute
import app.postdelete.DeletePostFromBoardView
import app.screen.DialogScreenComponentFactory
import presenter.ViewPresenter

class CartScreen(args: Bundle) : DialogScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return SettingsScreenComponent.builder()
                .setAppComponent(appComponent)
                .setPresenterModule(presenterModule)
                .setDataModule(CartModule().apply {
                    // A null args fails here with IllegalArgumentException, before the component
                    // is built.
                    route = PostRoute(requireNotNull(args))
                })
                .build()
    }

    class CartModule : RouteHolder<PostRoute>() {
        fun provideRoute(): PostRoute {
            return route
        }
    }

    interface CartView : ViewPresenter<DeletePostFromBoardView>
}
