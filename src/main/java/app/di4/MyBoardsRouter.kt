/*
 * Builds the presenter for the user's boards screen: the bundle is wrapped in a MyBoardsScreen
 * route on MyBoardsModule, passed with the app component and screen module to a generated builder.
 */
package app.di4

import android.os.Bundle
import app.boards.MyBoardsFragment
import app.boards.MyBoardsScreen
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class MyBoardsRouter(args: Bundle) : ScreenComponentFactory(args) {

    /**
     * A null bundle throws IllegalArgumentException from requireNotNull instead of producing a
     * route.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        MenuScreenComponent.builder()
            .appComponent(deps)
            .presentersModule(module)
            .screenModule(
            MyBoardsModule().apply { route = MyBoardsScreen(requireNotNull(args)) }
        )
            .build()

    interface MyBoardsComponent : ViewPresenter<MyBoardsFragment>

    class MyBoardsModule : RouteHolder<MyBoardsScreen>() {
        val args get() = route
    }

}
