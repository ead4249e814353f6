/*
 * Builds the presenter for the SoldeTia screen: the bundle becomes a SoldeTiaRoute on
 * SoldeTiaModule, which goes to dialogDependencies along with the app component and the screen
 * module.
 */
package app.di4

import android.os.Bundle
import app.soldetia.SoldeTiaFragment
import app.soldetia.SoldeTiaRoute
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory as BaseScreenRouter
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class SoldeTiaRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * A null bundle throws IllegalArgumentException via requireNotNull.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        SoldeTiaComponentImpl.builder()
            .appComponent(deps)
            .screenModule(module)
            .dialogDependencies(
                SoldeTiaModule().apply { route = SoldeTiaRoute(requireNotNull(args)) }
            )
            .build()

    /**
     * Component and module are internal, so they are visible only inside this Kotlin module.
     */
    internal interface SoldeTiaComponent : ViewPresenter<SoldeTiaFragment>

    internal class SoldeTiaModule : RouteHolder<SoldeTiaRoute>() {
        // Returns the SoldeTiaRoute wrapped around the bundle given to createPresenter.
        val args get() = route
    }

}
