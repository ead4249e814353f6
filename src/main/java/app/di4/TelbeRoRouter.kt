package app.di4

import android.os.Bundle
import app.telbero.BoardFragment
import app.telbero.BoardScreen
import app.core2.AppComponent
import app.di.FragmentModule
import app.di.RouteHolder
import app.screen.base.BaseScreenRouter
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class TelbeRoRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * Null args throws IllegalArgumentException before BoardScreen is created.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        TelbeRoPresenterComponent.builder()
            .setAppDependency(deps)
            .setPresenterModule(module)
            .setFeatureModule(
                TelbeRoModule().apply { setRoute(BoardScreen(requireNotNull(args))) }
            )
            .build()

    interface TelbeRoComponent : ViewPresenter<BoardFragment>

    class TelbeRoModule : RouteHolder<BoardScreen>() {
        // Returns the BoardScreen route built from the args bundle.
        val args get() = route
    }

}
