/*
 * Builds the daily quests screen's presenter. DailyQuestsComponent's builder gets the app
 * component, the screen module and a Module holding a route made from the launching intent, and
 * the built object is returned as the presenter.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.DailyQuestsScreen as DailyQuestsRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_gamification.DailyQuestsActivityView
import presenter.ViewPresenter

class DailyQuestsScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return DailyQuestsComponent.builder()
            .setAppComponent(activityComponent)
            .setScreenModule(activityScreenModule)
            .setModule(
                Module().apply {
                    route = DailyQuestsRoute(intent)
                }
            )
            .build()
    }

    /**
     * DailyQuestsRoute is the import alias for app.nav.DailyQuestsScreen, which would otherwise
     * clash with this class's own name.
     */
    class Module : RouteHolder<DailyQuestsRoute>()   {
        fun getModel(): DailyQuestsRoute = route
    }

    interface Component : ViewPresenter<DailyQuestsActivityView>

}
