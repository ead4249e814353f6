/*
 * Produces this route's presenter by chaining a FeedComponent builder through the parent
 * component, the screen module and a route-holding module.
 */
package app.di.components

import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import navigation2.ScreenActivity
import navigation2.ScreenNavigator
import presenter.ViewPresenter

class WalletScreen(
    intent: android.content.Intent
) : ActivityRouteBase(intent) {

    override fun createPresenterFor(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: android.content.Intent
    ): ViewPresenter<*> {
        val builder =  FeedComponent.builder()
            .setModule(parentComponent)
            .setNetworkModule(activityScreenModule)
        // The route is a new navigation2 ScreenNavigator, set inside apply, so the module passed
        // to setStorageModule is already complete when build() runs.
        return builder.setStorageModule(WalletScreenModule().apply {
            route = ScreenNavigator()
        }).build()
    }

    interface WalletScreenComponent: ViewPresenter<ScreenActivity>

    class WalletScreenModule : RouteHolder<ScreenNavigator>()
}
