/*
 * Routes an Intent to a screen whose presenter is built by a ProfileComponent builder fed the
 * parent component and the screen module.
 */
package app.di.components

import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import navigation.ScreenKey
import navigation.ScreenRouter
import presenter.ViewPresenter

class SettingsScreen(
    intent: android.content.Intent
) : ActivityRouteBase(intent) {

    override fun createPresenterFor(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: android.content.Intent
    ): ViewPresenter<*> {
        val builder =  ProfileComponent.builder()
            .setModule(parentComponent)
            .setNetworkModule(activityScreenModule)
        // The module's route is set to a new ScreenRouter inside apply, before setStorageModule
        // receives the module and build() runs.
        return builder.setStorageModule(SettingsScreenModule().apply {
            route = ScreenRouter()
        }).build()
    }

    interface SettingsScreenComponent: ViewPresenter<ScreenKey>

    class SettingsScreenModule : RouteHolder<ScreenRouter>()
}
