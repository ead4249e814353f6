/*
 * Creates a presenter through SearchScreenComponent's builder from the app component, the
 * presenter module and a SearchModule as data module. The module's SearchRoute is made from the
 * argument Bundle.
 */
package app.di3

import android.os.Bundle
import app.core2.AppComponent
import app.di.PresenterModule
import app.di.RouteHolder
import app.screen.ScreenComponentFactory
import presenter.ViewPresenter
import search.SearchDialogView
import search.SearchRoute

class SearchScreen(args: Bundle) : ScreenComponentFactory(args) {
    override fun createPresenter(
            appComponent: AppComponent?,
            presenterModule: PresenterModule?,
            args: Bundle?): ViewPresenter<*> {
        return SearchScreenComponent.builder()
                .setAppComponent(appComponent)
                .setPresenterModule(presenterModule)
                .setDataModule(SearchModule().apply {
                    // A null args throws IllegalArgumentException here, before build, so
                    // provideRoute never hands out a route made from a missing Bundle.
                    route = SearchRoute(requireNotNull(args))
                })
                .build()
    }

    class SearchModule : RouteHolder<SearchRoute>() {
        fun provideRoute(): SearchRoute {
            return route
        }
    }

    interface SearchView2 : ViewPresenter<SearchDialogView>
}
