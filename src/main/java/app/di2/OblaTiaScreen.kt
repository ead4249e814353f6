/*
 * Builds the OblaTia screen's presenter. OblaTiaComponent's newBuilder receives the app component,
 * the screen module and a Module whose BoardRoute wraps the launching intent, and the built object
 * is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.BoardRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.f_community.community.admin_vote.OblaTiaActivityView
import presenter.ViewPresenter

class OblaTiaScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        // This component is started with newBuilder rather than builder, as used by the other
        // screens here.
        return OblaTiaComponent.newBuilder()
            .appComponent(activityComponent)
            .module(activityScreenModule)
            .screenModule(
                Module().apply {
                    route = BoardRoute(intent)
                }
            )
            .build()
    }

    class Module : RouteHolder<BoardRoute>() {
        fun getModel(): BoardRoute = route
    }

    interface Component : ViewPresenter<OblaTiaActivityView>

}
