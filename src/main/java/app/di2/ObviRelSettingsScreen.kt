/*
 * Builds the ObviRel settings screen's presenter. ObviRelSettingsComponent's builder receives the
 * app component, the screen module and a Module holding a new HomeScreen route, and the built
 * object is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.HomeScreen
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_profile.settings.obvirel.ObviRelSettingsActivityView
import presenter.ViewPresenter

class ObviRelSettingsScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return ObviRelSettingsComponent.builder()
            .setInteractorModule(activityComponent)
            .setPresenterModule(activityScreenModule)
            .setDependencies(
                Module().apply {
                    // HomeScreen is built with no arguments, so the launching intent does not
                    // reach this Module.
                    route = HomeScreen()
                }).build()
    }

    class Module : RouteHolder<HomeScreen>()

    interface Component : ViewPresenter<ObviRelSettingsActivityView>

}
