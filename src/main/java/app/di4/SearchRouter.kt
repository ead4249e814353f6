/*
 * Builds the search screen presenter from the app component and the screen module only, without a
 * route module.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.screen.ScreenComponentFactory as BaseScreenRouter
import app.search.SearchFragment
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class SearchRouter(args: Bundle) : BaseScreenRouter(args) {

    /**
     * args is never used here, so a null bundle is accepted.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        ScreenComponentImpl.builder()
            .setAppComponent(deps)
            .setFragmentModule(module)
            .build()

    interface SearchComponent : ViewPresenter<SearchFragment>
}
