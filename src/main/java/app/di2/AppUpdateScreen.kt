/*
 * Creates the presenter for the app update activity by building DaggerAppUpdateScreenComponent
 * from the app component, the screen module and an AppUpdateModule holding a route made from the
 * intent. The module's provideDependency hands that route on.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.AppUpdateActivityRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_splash.update.AppUpdateActivityView
import presenter.ViewPresenter

class AppUpdateScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {

        return DaggerAppUpdateScreenComponent.builder()
            .setAppComponent(activityComponent)
            .setScreenModule(activityScreenModule)
            .setModule(
                AppUpdateModule().apply {
                    route = AppUpdateActivityRoute(intent)
                }
            ).build()
    }

    interface AppUpdateComponent : ViewPresenter<AppUpdateActivityView>

    class AppUpdateModule : RouteHolder<AppUpdateActivityRoute>() {

        fun provideDependency(): AppUpdateActivityRoute = route
    }
}
