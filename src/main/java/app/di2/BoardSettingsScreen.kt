/*
 * Builds the board settings screen's presenter. The app component, the screen module and a Module
 * holding a BoardSettingsRoute made from the launching intent go into BoardSettingsComponent's
 * builder, and build's result is returned.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.BoardSettingsRoute
import app.screen.base.ActivityRouteBase
import `is`.mdk.f_community.community.board_settings.BoardSettingsActivityView
import presenter.ViewPresenter

class BoardSettingsScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return BoardSettingsComponent.builder()
            .setAppComponent(activityComponent)
            .setDataModule(activityScreenModule)
            .setBoardSettingsModule(Module().apply {
                route = BoardSettingsRoute(intent)
            })
            .build()
    }

    class Module : RouteHolder<BoardSettingsRoute>() {
        /**
         * getModel gives read access to the BoardSettingsRoute assigned in createPresenter.
         */
        fun getModel(): BoardSettingsRoute = route
    }

    interface Component : ViewPresenter<BoardSettingsActivityView>

}
