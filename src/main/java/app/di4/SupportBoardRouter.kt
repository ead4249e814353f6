/*
 * Builds the presenter for SupportBoardActivity from an Intent rather than a Bundle: the intent is
 * wrapped in a BoardRoute on SupportBoardModule and passed with the activity component and screen
 * module to a generated builder.
 */
package app.di4

import android.content.Intent
import board.BoardRoute
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_balance.send.SupportBoardActivity
import presenter.ViewPresenter

/**
 * Router that knows how to properly create screen presenter.
 */
class SupportBoardRouter(intent: Intent) : ActivityRouteBase(intent) {

    /**
     * All three parameters are non-null, so no null check is needed.
     */
    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> =
        SupportBoardComponent.builder()
            .setNetworkModule(activityComponent)
            .setAppModule(activityScreenModule)
            .setScreenModule(
                SupportBoardModule().apply { route = BoardRoute(intent) }
            )
            .build()

    interface SupportBoardActivityComponent : ViewPresenter<SupportBoardActivity>

    class SupportBoardModule : RouteHolder<BoardRoute>() {
        val intentArgs get() = route
    }

}
