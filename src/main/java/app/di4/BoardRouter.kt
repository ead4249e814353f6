package app.di4

import android.os.Bundle
import app.board.wiring.BoardFragment
import app.board.wiring.BoardPresenter
import app.board.wiring.BoardScreen
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.injection.activity.MuteUserPresenter
import app.screen.ScreenComponentFactory as BaseScreenRouter
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class BoardRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * Null args throws IllegalArgumentException because BoardScreen needs a non-null bundle.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        app.di4.BoardComponent.builder()
            .setAppDependency(deps)
            .setPresenterModule(module)
            .setFeatureModule(
                BoardModule().apply { route = BoardScreen(requireNotNull(args)) }
            )
            .build()

    /**
     * Also a MuteUserComponent, so the mute dialog opened from this screen is injected from this component.
     */
    interface BoardComponent : ViewPresenter<BoardFragment>, app.mute.MuteUserComponent

    class BoardModule : RouteHolder<BoardScreen>() {
        val args get() = route

        /**
         * The BoardPresenter itself serves as MuteUserPresenter, so mute actions reach the board
         * presenter.
         */
        fun provideMuteUserPresenter(presenter: BoardPresenter): MuteUserPresenter = presenter
    }

}
