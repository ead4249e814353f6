package app.di4

import android.os.Bundle
import app.board.automoderator.BoardAutomoderatorFragment
import app.board.automoderator.BoardAutomoderatorInjector
import app.board.automoderator.BoardAutomoderatorPresenter
import app.board.automoderator.BoardScreenArgs
import app.core2.AppComponent
import app.di.ScreenModule
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

/**
 * Router of the automoderator settings screen (BoardAutomoderatorFragment, opened from the
 * board-administration menu with its BoardScreenArgs): one presenter per component, on the app's
 * fragment navigator.
 */
class BoardAutomoderatorRouter(args: Bundle) : ScreenComponentFactory(args) {

    override fun createPresenter(
        appComponent: AppComponent?,
        presenterModule: ScreenModule?,
        args: Bundle?
    ): ViewPresenter<*> {
        val app = requireNotNull(appComponent)
        val route = BoardScreenArgs(requireNotNull(args))
        val presenter = BoardAutomoderatorPresenter(
            BoardAdminDependencies.presenterDependency(app, presenterModule ?: ScreenModule()),
            route,
            app.fragmentNavigator()
        )
        return ViewPresenter<BoardAutomoderatorFragment> { BoardAutomoderatorInjector.injectPresenter(it, presenter) }
    }
}
