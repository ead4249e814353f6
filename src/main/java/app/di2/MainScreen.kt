/*
 * Builds the main screen's presenter. MainActivityComponent's builder receives the app component,
 * the screen module and a Module whose MainRoute wraps the launching intent, and the built object
 * is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.navigation4.MainRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_main.MainActivityView
import presenter.ViewPresenter

class MainScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        // setViewModule receives the app component and setPresenterModule the screen module; the
        // Module goes in through setModuleDependencies.
        return MainActivityComponent.builder()
            .setViewModule(activityComponent)
            .setPresenterModule(activityScreenModule)
            .setModuleDependencies(
                Module().apply {
                    route = MainRoute(intent)
                }
            )
            .build()
    }

    class Module : RouteHolder<MainRoute>() {
        fun getModel(): MainRoute = route
    }

    interface Component : ViewPresenter<MainActivityView>

}
