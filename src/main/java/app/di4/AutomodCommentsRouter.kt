/*
 * Builds the presenter for the automod comments screen: createPresenter hands the app component,
 * the screen module and a route-holding module to a generated component builder and returns what
 * it builds.
 */
package app.di4

import android.os.Bundle
import app.dortevio.BoardRoute
import app.dortevio.CommentsFragment
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory as BaseScreenRouter
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class AutomodCommentsRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * A null args bundle fails fast with IllegalArgumentException from requireNotNull before any
     * BoardRoute is created or handed to viewModule.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        PresenterComponentImpl.builder()
            .appModule(deps)
            .presenterModule(module)
            .viewModule(
                AutomodCommentsModule().apply { route = BoardRoute(requireNotNull(args)) }
            )
            .build()

    interface AutomodCommentsComponent : ViewPresenter<CommentsFragment>

    class AutomodCommentsModule : RouteHolder<BoardRoute>() {
        val args get() = route
    }
}
