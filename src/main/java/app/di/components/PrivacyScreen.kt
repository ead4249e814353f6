/*
 * Builds the presenter for this route from a NotificationComponent, fed the parent component, the
 * screen module and a route-carrying module.
 */
package app.di.components

import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import presenter.ViewPresenter
import privacy.PrivacyPresenter
import privacy.PrivacyView

class PrivacyScreen(
    intent: android.content.Intent
) : ActivityRouteBase(intent) {

    override fun createPresenterFor(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: android.content.Intent
    ): ViewPresenter<*> {
        val builder =  NotificationComponent.builder()
            .setModule(parentComponent)
            .setNetworkModule(activityScreenModule)
        // apply sets a fresh PrivacyPresenter as the module's route first, so the builder gets a
        // module that is already filled in when build() runs.
        return builder.setStorageModule(PrivacyScreenModule().apply {
            route = PrivacyPresenter()
        }).build()
    }

    interface PrivacyScreenComponent: ViewPresenter<PrivacyView>

    class PrivacyScreenModule : RouteHolder<PrivacyPresenter>()
}
