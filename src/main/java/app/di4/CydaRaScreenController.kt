/*
 * Builds the CydaRa screen presenter with the ItemScreenComponent builder, giving it the app
 * component, the presenters module and a CydaRaScreenBuilder whose route is a CydaRaRoute wrapped
 * around the bundle; screenArgs reads that route back.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as PresentersModule
import app.di.RouteHolder
import cydara.CydaRaFragmentView
import cydara.CydaRaRoute
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

class CydaRaScreenController(args: Bundle) : ScreenComponentFactory(args) {

    override fun createPresenter(appComponent: AppComponent?, presentersModule: PresentersModule?, bundle: Bundle?): ViewPresenter<*> {
        return ItemScreenComponent.builder()
            .appComponent(appComponent)
            .presentersModule(presentersModule)
            .screenModule(
                CydaRaScreenBuilder().apply {
                    // Set inside apply, so the route exists before screenModule receives the
                    // builder; a null bundle throws here.
                    route = CydaRaRoute(requireNotNull(bundle))
                }
            )
            .build()
    }

    interface CydaRaScreenComponent: ViewPresenter<CydaRaFragmentView>

    class CydaRaScreenBuilder : RouteHolder<CydaRaRoute>() {
        val screenArgs: CydaRaRoute get() = route
    }
}
