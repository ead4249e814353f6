/*
 * Builds the presenter for the ban lists settings activity through newBuilder, passing the parent
 * component, the data module and a BanListsSettingsModule holding an EmptyActivityRoute, then
 * returns the built object.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.EmptyActivityRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_profile.settings.banlists.BanListsSettingsActivityView
import presenter.ViewPresenter

class BanListsSettingsScreen(intent: Intent): ActivityRouteBase(intent) {

    override fun createPresenter(
        parentComponent: AppComponent,
        dataModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {

        return app.di2.BanListsSettingsComponent.newBuilder()
            .appComponent(parentComponent)
            .module(dataModule)
            .settingsModule(
                BanListsSettingsModule()
                    .apply{
                        route = EmptyActivityRoute()
                    }
            )
            .build()
    }

    interface BanListsSettingsComponent : ViewPresenter<BanListsSettingsActivityView>

    /**
     * Only carries the route from RouteHolder; createPresenter sets it to an EmptyActivityRoute
     * before the builder gets the module.
     */
    class BanListsSettingsModule : RouteHolder<EmptyActivityRoute>()

}
