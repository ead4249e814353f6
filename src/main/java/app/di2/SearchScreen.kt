/*
 * Creates the search activity's presenter from the app component, the screen module and a
 * SearchModule whose route is a new OpenSearchEvent made with no arguments.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.OpenSearchEvent
import app.screen.base.ActivityRouteBase
import `is`.mdk.f_search.main.SearchActivityView
import presenter.ViewPresenter

class SearchScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return app.di2.SearchComponent.builder()
            .appDependency(activityComponent)
            .screenModule(activityScreenModule)
            .viewModule(
                SearchModule().apply {
                    route = OpenSearchEvent()
                }
            ).build()
    }

    interface SearchComponent : ViewPresenter<SearchActivityView>

    /**
     * Has no providers of its own. It only carries the route inherited from RouteHolder, assigned
     * in createPresenter before the module reaches viewModule.
     */
    class SearchModule : RouteHolder<OpenSearchEvent>()
}
