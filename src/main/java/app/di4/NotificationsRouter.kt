/*
 * Builds the notifications presenter from the app component and the screen module alone; no route
 * module is created.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import notifications2.NotificationsFragment
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class NotificationsRouter(args: Bundle) : ScreenComponentFactory(args) {

    /**
     * The args bundle is never read, so a null bundle is accepted here without error.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        PresenterComponent.builder()
            .setAppComponent(deps)
            .setFragmentModule(module)
            .build()

    interface NotificationsComponent : ViewPresenter<NotificationsFragment>
}
