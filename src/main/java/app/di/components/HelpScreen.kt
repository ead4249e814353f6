/*
 * Produces this route's presenter by chaining a ChatComponent builder through the parent
 * component, the screen module and a module holding the route.
 */
package app.di.components

import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.launcher.ActivityLauncher
import app.launcher.LaunchTarget
import app.screen.base.ActivityRouteBase
import presenter.ViewPresenter

class HelpScreen(
    intent: android.content.Intent
) : ActivityRouteBase(intent) {

    override fun createPresenterFor(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: android.content.Intent
    ): ViewPresenter<*> {
        val builder =  ChatComponent.builder()
            .setModule(parentComponent)
            .setNetworkModule(activityScreenModule)
        // A new HelpScreenModule is made on every call, and its route is set to a fresh
        // ActivityLauncher before setStorageModule and build() run.
        return builder.setStorageModule(HelpScreenModule().apply {
            route = ActivityLauncher()
        }).build()
    }

    interface HelpScreenComponent: ViewPresenter<LaunchTarget>

    class HelpScreenModule : RouteHolder<ActivityLauncher>()
}
