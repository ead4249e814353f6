/*
 * Creates the presenter for the board notifications screen by giving the app component, the screen
 * module and a module holding a NotificationsRoute to a generated builder.
 */
package app.di4

import android.os.Bundle
import app.board.setter.NotificationsFragment
import app.board.setter.NotificationsRoute
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class BoardNotificationsRouter(args: Bundle) : ScreenComponentFactory(args) {

    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        ListPresenterComponent.builder()
            .setAppComponent(deps)
            .setFragmentModule(module)
            .setScreenModule(
                BoardNotificationsModule().apply {
                    // A null bundle does not fail here: an empty Bundle is wrapped instead, so the
                    // route then carries no arguments.
                    route =
                        NotificationsRoute(
                            args
                                ?: Bundle()
                        )
                }
            )
            .build()

    /**
     * Presenter contract bound to the NotificationsFragment view.
     */
    interface BoardNotificationsComponent : ViewPresenter<NotificationsFragment>

    class BoardNotificationsModule : RouteHolder<NotificationsRoute>() {
        val args get() = route
    }

}
