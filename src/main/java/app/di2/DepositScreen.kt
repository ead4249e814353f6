/*
 * Builds the deposit screen's presenter. DepositActivityComponent's builder receives the app
 * component, the screen module and a Module holding a fresh DepositIntentFactory, and the built
 * object is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_balance.deposit.DepositActivityView
import deposit.DepositIntentFactory
import presenter.ViewPresenter

class DepositScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return DepositActivityComponent.builder()
            .appComponent(activityComponent)
            .appModule(activityScreenModule)
            .screenModule(
                Module().apply {
                    // The factory is created without the intent, so nothing from the launching
                    // intent reaches this Module.
                    route = DepositIntentFactory()
                }
            )
            .build()
    }

    class Module : RouteHolder<DepositIntentFactory>()  {
    }

    interface Component : ViewPresenter<DepositActivityView>

}
