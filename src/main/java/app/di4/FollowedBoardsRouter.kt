package app.di4

import android.os.Bundle
import app.boards.BoardsScreen
import app.boards.FollowedBoardsFragment
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class FollowedBoardsRouter(args: Bundle) : ScreenComponentFactory(args) {

    /**
     * Null args throws IllegalArgumentException; the app component is passed to the
     * network-module setter of this builder.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        BalanceScreenComponent.builder()
            .setNetworkModule(deps)
            .setAppModule(module)
            .setScreenModule(
                FollowedBoardsModule().apply { route = BoardsScreen(requireNotNull(args)) }
        )
        .build()

    interface FollowedBoardsComponent : ViewPresenter<FollowedBoardsFragment>

    class FollowedBoardsModule : RouteHolder<BoardsScreen>() {
        // Returns the BoardsScreen set in createPresenter from the same args bundle.
        val args get() = route
    }

}
