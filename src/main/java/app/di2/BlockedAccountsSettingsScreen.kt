/*
 * Builds the presenter for the blocked accounts settings activity. newBuilder receives the parent
 * component, the data module and a BlockedAccountsSettingsModule whose route is a
 * NoArgsActivityRoute, and build returns the result typed as ViewPresenter.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.NoArgsActivityRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_profile.settings.blockedaccounts.BlockedAccountsSettingsActivityView
import presenter.ViewPresenter

class BlockedAccountsSettingsScreen(intent: Intent): ActivityRouteBase(intent) {

    override fun createPresenter(
        parentComponent: AppComponent,
        dataModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {

        return app.di2.BlockedAccountsSettingsComponent.newBuilder()
            .appComponent(parentComponent)
            .module(dataModule)
            .settingsModule(
                BlockedAccountsSettingsModule()
                    .apply{
                        route = NoArgsActivityRoute()
                    }
            )
            .build()
    }

    interface BlockedAccountsSettingsComponent : ViewPresenter<BlockedAccountsSettingsActivityView>

    /**
     * Has no provider methods. The module carries the route, which createPresenter assigns before
     * the module reaches settingsModule.
     */
    class BlockedAccountsSettingsModule : RouteHolder<NoArgsActivityRoute>()

}
