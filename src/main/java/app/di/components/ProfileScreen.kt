/*
 * Creates this route's presenter by passing the parent component, the screen module and a
 * route-holding module through a SessionComponent builder.
 */
package app.di.components

import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.intent.ActivityIntentFactory
import app.intent.TargetActivity
import app.screen.base.ActivityRouteBase
import presenter.ViewPresenter

class ProfileScreen(
    intent: android.content.Intent
) : ActivityRouteBase(intent) {

    override fun createPresenterFor(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: android.content.Intent
    ): ViewPresenter<*> {
        val builder =  SessionComponent.builder()
            .setModule(parentComponent)
            .setNetworkModule(activityScreenModule)
        // Every call creates a new ProfileScreenModule whose route is a fresh
        // ActivityIntentFactory, set before the module reaches the builder and build().
        return builder.setStorageModule(ProfileScreenModule().apply {
            route = ActivityIntentFactory()
        }).build()
    }

    interface ProfileScreenComponent: ViewPresenter<TargetActivity>

    class ProfileScreenModule : RouteHolder<ActivityIntentFactory>()
}
