/*
 * Builds this route's presenter from a SearchComponent, chaining the parent component, the screen
 * module and a module carrying a shortcut route.
 */
package app.di.components

import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import app.shortcut.ShortcutFeature
import app.shortcut.ShortcutIntentProvider
import presenter.ViewPresenter

class TermsScreen(
    intent: android.content.Intent
) : ActivityRouteBase(intent) {

    override fun createPresenterFor(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: android.content.Intent
    ): ViewPresenter<*> {
        val builder =  SearchComponent.builder()
            .setModule(parentComponent)
            .setNetworkModule(activityScreenModule)
        // A fresh TermsScreenModule and ShortcutIntentProvider are made on each call; the route is
        // set before the builder receives the module and build() runs.
        return builder.setStorageModule(TermsScreenModule().apply {
            route = ShortcutIntentProvider()
        }).build()
    }

    interface TermsScreenComponent: ViewPresenter<ShortcutFeature>

    class TermsScreenModule() : RouteHolder<ShortcutIntentProvider>()
}
