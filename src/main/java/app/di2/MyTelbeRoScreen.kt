/*
 * Builds the MyTelbeRo screen's presenter. MyTelbeRoComponent's builder receives the app
 * component, the screen module and a Module whose route is an IdActivityRoute made from the
 * launching intent, and build's result is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.IdActivityRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_balance.my.MyTelbeRoActivityView
import presenter.ViewPresenter

class MyTelbeRoScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return MyTelbeRoComponent.builder()
            .coreComponent(activityComponent)
            .appModule(activityScreenModule)
            .telbeRoModule(
                Module().apply {
                    // The intent used here is the one passed to createPresenter.
                    route = IdActivityRoute(intent)
                }
            )
            .build()
    }

    class Module : RouteHolder<IdActivityRoute>() {
        /**
         * getModel hands out the IdActivityRoute assigned in createPresenter.
         */
        fun getModel(): IdActivityRoute = route
    }

    interface Component : ViewPresenter<MyTelbeRoActivityView>

}
