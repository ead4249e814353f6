/*
 * Builds the user top screen's presenter. UserTopActivityComponent's builder receives the app
 * component, the screen module and a Module whose OpenUserEvent route wraps the launching intent,
 * and the built object is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.OpenUserEvent
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_leaderboard.UserTopActivityView
import presenter.ViewPresenter

class UserTopScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return UserTopActivityComponent.builder()
            .setAppComponent(activityComponent)
            .setScreenModule(activityScreenModule)
            .setModule(
                Module().apply {
                    // The route is assigned inside apply, so setModule gets a Module that already
                    // carries it.
                    route = OpenUserEvent(intent)
                }
            )
            .build()
    }

    class Module : RouteHolder<OpenUserEvent>() {
        /**
         * getModel exposes the OpenUserEvent assigned in createPresenter.
         */
        fun getModel(): OpenUserEvent = route
    }

    interface Component : ViewPresenter<UserTopActivityView>

}
