package app.di4

import android.os.Bundle
import app.boards.BoardsScreen
import app.boards.FollowedBoardsFragment
import app.core2.AppComponent
import app.di.FragmentModule
import app.di.RouteHolder
import app.screen.base.BaseScreenRouter
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class FollowedBoardsRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * Null args throws IllegalArgumentException; the fragment module is passed to the
     * network-module setter of this builder.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        BalanceScreenComponent.builder()
            .setAppModule(deps)
            .setNetworkModule(module)
            .setScreenModule(
                FollowedBoardsModule().apply { setRoute(BoardsScreen(requireNotNull(args))) }
        )
        .build()

    interface FollowedBoardsComponent : ViewPresenter<FollowedBoardsFragment>

    class FollowedBoardsModule : RouteHolder<BoardsScreen>() {
        // Returns the BoardsScreen set in createPresenter from the same args bundle.
        val args get() = route
    }

}
