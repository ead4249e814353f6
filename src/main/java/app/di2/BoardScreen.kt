/*
 * Turns the launching intent into the board screen's presenter: createPresenter passes the app
 * component, the screen module and a Module carrying a FeedTabRoute to BoardComponent's builder,
 * and the object that build returns is used as the presenter.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.FeedTabRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.f_community.community.BoardActivityView
import presenter.ViewPresenter

class BoardScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return BoardComponent.builder()
            .setAppComponent(activityComponent)
            .setDataModule(activityScreenModule)
            .setBoardModule(Module().apply {
                // The route is set inside apply, so the Module already holds it when the builder
                // receives it.
                route = FeedTabRoute(intent)
            })
            .build()
    }

    class Module : RouteHolder<FeedTabRoute>() {
        fun getModel(): FeedTabRoute = route
    }

    interface Component : ViewPresenter<BoardActivityView>

}
