/*
 * Creates the presenter for the comment editing screen: the bundle becomes a BoardEditCommentRoute
 * held by BoardEditCommentModule, which goes to the generated builder with the app component and
 * the screen module.
 */
package app.di4

import android.os.Bundle
import app.boardedit.BoardEditCommentFragment
import app.boardedit.BoardEditCommentRoute
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory as BaseScreenRouter
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class BoardEditCommentRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * requireNotNull turns a null bundle into an IllegalArgumentException rather than building a
     * route from it.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        BoardEditCommentPresenterComponent.builder()
            .setAppDependency(deps)
            .setPresenterModule(module)
            .setFeatureModule(
                BoardEditCommentModule().apply{ route = BoardEditCommentRoute(requireNotNull(args)) }
            )
            .build()

    /**
     * Binds the presenter contract to BoardEditCommentFragment as its view type.
     */
    interface BoardEditCommentComponent : ViewPresenter<BoardEditCommentFragment>

    class BoardEditCommentModule : RouteHolder<BoardEditCommentRoute>() {
        val args get() = route
    }

}
