/*
 * Builds the EvbeRen screen's presenter. The app component, the screen module and a Module whose
 * route is an OpenLoginEvent built from the launching intent go into EvbeRenComponent's builder,
 * and build's result is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.OpenLoginEvent
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_main.boards_topic.EvbeRenActivityView
import presenter.ViewPresenter

class EvbeRenScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return EvbeRenComponent.builder()
            .appDependency(activityComponent)
            .screenModule(activityScreenModule)
            .viewModule(
                Module().apply {
                    route = OpenLoginEvent(intent)
                }
            )
            .build()
    }

    class Module : RouteHolder<OpenLoginEvent>() {
        /**
         * getModel exposes the OpenLoginEvent assigned in createPresenter.
         */
        fun getModel(): OpenLoginEvent = route
    }

    interface Component : ViewPresenter<EvbeRenActivityView>

}
