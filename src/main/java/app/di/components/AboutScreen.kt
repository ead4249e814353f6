/*
 * Routes an incoming Intent to a screen whose presenter comes from a WalletComponent built on the
 * parent component and the screen module.
 */
package app.di.components

import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.navigation.ScreenActivity
import app.navigation.ScreenIntentFactory
import app.screen.base.ActivityRouteBase
import presenter.ViewPresenter

class AboutScreen(
    intent: android.content.Intent
) : ActivityRouteBase(intent) {

    override fun createPresenterFor(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: android.content.Intent
    ): ViewPresenter<*> {
        val builder =  WalletComponent.builder()
            .setModule(parentComponent)
            .setNetworkModule(activityScreenModule)
        // The route is assigned inside apply, so the module already holds a new
        // ScreenIntentFactory when setStorageModule receives it and build() runs.
        return builder.setStorageModule(AboutScreenModule().apply {
            route = ScreenIntentFactory()
        }).build()
    }

    interface AboutScreenComponent: ViewPresenter<ScreenActivity>

    class AboutScreenModule : RouteHolder<ScreenIntentFactory>()
}
