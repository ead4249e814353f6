/*
 * Builds the presenter for this route from a SettingsComponent, fed the parent component, the
 * screen module and a module carrying a launch route.
 */
package app.di.components

import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.launch.LaunchActivity
import app.launch.LaunchIntentFactory
import app.screen.base.ActivityRouteBase
import presenter.ViewPresenter

class FeedbackScreen(
    intent: android.content.Intent
) : ActivityRouteBase(intent) {

    override fun createPresenterFor(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: android.content.Intent
    ): ViewPresenter<*> {
        val builder =  SettingsComponent.builder()
            .setModule(parentComponent)
            .setNetworkModule(activityScreenModule)
        // The FeedbackScreenModule gets a fresh LaunchIntentFactory as its route inside apply,
        // before the builder sees the module and build() is called.
        return builder.setStorageModule(FeedbackScreenModule().apply {
            route = LaunchIntentFactory()
        }).build()
    }

    interface FeedbackScreenComponent: ViewPresenter<LaunchActivity>

    class FeedbackScreenModule : RouteHolder<LaunchIntentFactory>()
}
