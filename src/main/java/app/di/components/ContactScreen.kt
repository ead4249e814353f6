/*
 * Routes an Intent to a screen whose presenter is built by a StoreComponent builder fed the parent
 * component and the screen module.
 */
package app.di.components

import about.AboutPresenter
import about.AboutView
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import presenter.ViewPresenter

class ContactScreen(
    intent: android.content.Intent
) : ActivityRouteBase(intent) {

    override fun createPresenterFor(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: android.content.Intent
    ): ViewPresenter<*> {
        val builder =  StoreComponent.builder()
            .setModule(parentComponent)
            .setNetworkModule(activityScreenModule)
        // Each call makes a new ContactScreenModule and AboutPresenter route; nothing is kept
        // between calls, and build() returns the result directly.
        return builder.setStorageModule(ContactScreenModule().apply {
            route = AboutPresenter()
        }).build()
    }

    interface ContactScreenComponent: ViewPresenter<AboutView>

    class ContactScreenModule : RouteHolder<AboutPresenter>()
}
