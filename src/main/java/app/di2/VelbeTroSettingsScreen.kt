/*
 * Builds the VelbeTro settings screen's presenter. VelbeTroSettingsComponent's builder receives
 * the app component, the screen module and a Module holding a new SimpleActivityRoute, and the
 * built object is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.SimpleActivityRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_profile.settings.velbetro.VelbeTroSettingsActivityView
import presenter.ViewPresenter

class VelbeTroSettingsScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return VelbeTroSettingsComponent.builder()
            .setInteractorModule(activityComponent)
            .setPresenterModule(activityScreenModule)
            .setDependencies(Module().apply {
                // SimpleActivityRoute takes no arguments here, so the launching intent is unused
                // by this Module.
                route = SimpleActivityRoute()
            }).build()
    }

    class Module : RouteHolder<SimpleActivityRoute>()

    interface Component : ViewPresenter<VelbeTroSettingsActivityView>
}
