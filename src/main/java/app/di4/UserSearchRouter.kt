/*
 * Returns a new UserSearchComponent on each createPresenter call, and that component serves as the
 * tab's presenter; args is not read.
 */
package app.di4

import android.os.Bundle
import app.core2.AppComponent
import app.di.ScreenModule
import app.screen.ScreenComponentFactory
import app.search4.SearchFragment
import presenter.ViewPresenter

/**
 * Builds the component of the search screen's user tab (app/search4).
 */
class UserSearchRouter(args: Bundle) : ScreenComponentFactory(args) {

    /**
     * Both setters apply checkNotNull, so a null appComponent or presenterModule throws here even
     * though build has a ScreenModule default.
     */
    override fun createPresenter(
        appComponent: AppComponent?,
        presenterModule: ScreenModule?,
        args: Bundle?
    ): ViewPresenter<*> =
        UserSearchComponent.builder()
            .setAppComponent(appComponent)
            .setFragmentModule(presenterModule)
            .build()

    interface Component : ViewPresenter<SearchFragment>
}
