/*
 * Builds the presenter for ScreenFragment from the app component and the screen module only; no
 * route is built.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.screen.ScreenComponentFactory as BaseScreenRouter
import presenter.ViewPresenter
import screens.ScreenFragment

/**
 * Router that knows how to properly create screen presenter.
 */
class ScreenFragmentRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * The args bundle is not read, so a null bundle passes through without error.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        SearchPresenterComponent.builder()
            .setAppComponent(deps)
            .setFragmentModule(module)
            .build()

    interface ScreenFragmentComponent : ViewPresenter<ScreenFragment>
}
