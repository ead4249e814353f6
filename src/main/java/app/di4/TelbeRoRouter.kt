/*
 * Builds the presenter for the telbero board screen: the bundle is wrapped in a BoardScreen route
 * on TelbeRoModule and passed with the app component and screen module to a generated builder.
 */
package app.di4

import android.os.Bundle
import telbero.BoardFragment
import telbero.BoardScreen
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class TelbeRoRouter(args: Bundle) : ScreenComponentFactory(args) {

    /**
     * A null bundle throws IllegalArgumentException from requireNotNull before a route exists.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        app.di4.TelbeRoComponent.builder()
            .setAppDependency(deps)
            .setPresenterModule(module)
            .setFeatureModule(
                TelbeRoModule().apply { route = BoardScreen(requireNotNull(args)) }
            )
            .build()

    interface TelbeRoComponent : ViewPresenter<BoardFragment>

    class TelbeRoModule : RouteHolder<BoardScreen>() {
        val args get() = route
    }

}
