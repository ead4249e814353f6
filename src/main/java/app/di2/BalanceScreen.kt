/*
 * Creates the balance activity's presenter by building a component from the app component, the
 * screen module and a BalanceModule whose route is a new BareActivityRoute.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.BareActivityRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_balance.balance.BalanceActivityView
import presenter.ViewPresenter

class BalanceScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {

        return app.di2.BalanceComponent.builder()
            .coreComponent(activityComponent)
            .appModule(activityScreenModule)
            .balanceModule(
                BalanceModule().apply {
                    route = BareActivityRoute()
                }
            ).build()
    }

    interface BalanceComponent : ViewPresenter<BalanceActivityView>

    /**
     * Adds no provider of its own. It only carries the route inherited from RouteHolder, which
     * createPresenter sets.
     */
    class BalanceModule : RouteHolder<BareActivityRoute>()
}
