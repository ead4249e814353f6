/*
 * Builds the presenter for SearchStartFragment from just the app component and the screen module;
 * no route is created.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule as FragmentModule
import app.injection.fields.SearchStartFragment
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class SearchStartRouter(args: Bundle) : ScreenComponentFactory(args) {

    /**
     * The bundle is not read, so null args cause no failure here.
     */
    override fun createPresenter(
        deps: AppComponent?,
        module: FragmentModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        ListScreenComponent2.builder()
            .setAppComponent(deps)
            .setFragmentModule(module)
            .build()

    interface SearchStartComponent : ViewPresenter<SearchStartFragment>
}
