/*
 * Creates a presenter through SubScreenComponent's builder, passing the app component, the
 * presenter module and a ShopModule as sub-module. The module holds a TransactionDetailsRoute
 * built from the argument Bundle and returns it from provideRoute.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresenterModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory
import app.wallet.TransactionDetailsDialog
import app.wallet.TransactionDetailsRoute
import presenter.ViewPresenter

class ShopScreen(args: Bundle) : ScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return SubScreenComponent.builder()
                .dependencies(appComponent)
                .module(presenterModule)
                .subModule(ShopModule().apply {
                    // requireNotNull throws IllegalArgumentException on a null Bundle, so the
                    // component is never built without a route.
                    route = TransactionDetailsRoute(requireNotNull(args))
                })
                .build()
    }

    class ShopModule : RouteHolder<TransactionDetailsRoute>() {
        fun provideRoute(): TransactionDetailsRoute {
            return route
        }
    }

    interface ShopView : ViewPresenter<TransactionDetailsDialog>
}
