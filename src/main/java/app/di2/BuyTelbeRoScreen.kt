/*
 * Builds the BuyTelbeRo screen's presenter from the launching intent. BuyTelbeRoComponent's
 * builder receives the app component, the screen module and a Module whose route is an
 * OpenTopicsCommand wrapping that intent, and the built object is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.OpenTopicsCommand
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_balance.buy_coins.BuyTelbeRoActivityView
import presenter.ViewPresenter

class BuyTelbeRoScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return BuyTelbeRoComponent.builder()
            .appDependency(activityComponent)
            .screenModule(activityScreenModule)
            .viewModule(
                Module().apply {
                    // The intent wrapped here is the one passed to createPresenter, not the
                    // constructor's.
                    route = OpenTopicsCommand(intent)
                }
            )
            .build()
    }

    class Module : RouteHolder<OpenTopicsCommand>() {
        fun getModel(): OpenTopicsCommand = route
    }

    interface Component : ViewPresenter<BuyTelbeRoActivityView>

}
