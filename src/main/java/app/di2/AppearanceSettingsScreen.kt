/*
 * Assembles the appearance settings screen. createPresenter builds a component from the parent
 * component, the data module and an AppearanceSettingsModule, and that module offers two factory
 * methods. createEventHub turns lifecycle input into AppearanceEvent values, and
 * createScreenBinder wires that hub, the middleware, the state and the effect handler into one
 * ScreenStateBinder.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.DefaultActivityRoute
import app.screen.base.ActivityRouteBase
import appearance.AppearanceEffectHandler
import appearance.AppearanceMiddleware
import appearance.AppearanceState
import appearance.event.AppearanceEvent
import binder.ScreenStateBinder
import binder.ScreenStateBinderDependency
import eventhub.EventHub
import eventhub.dependency.EventHubDependency
import `is`.mdk.app.f_profile.settings.appearance.AppearanceSettingsActivityView
import presenter.ComponentContract
import presenter.ViewPresenter

class AppearanceSettingsScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        parentComponent: AppComponent?,
        dataModule: ScreenModule?,
        intent: Intent?
    ): ViewPresenter<*> {
        return app.di2.AppearanceSettingsComponent.builder()
            .coreComponent(parentComponent)
            .appModule(dataModule)
            .settingsModule(
                AppearanceSettingsModule().apply {
                    // DefaultActivityRoute is built with no arguments here, unlike the screens
                    // whose routes wrap an intent.
                    route = DefaultActivityRoute()
                }
            ).build()
    }

    interface AppearanceSettingsComponent : ComponentContract<AppearanceSettingsActivityView>

    class AppearanceSettingsModule : RouteHolder<DefaultActivityRoute>() {

        /**
         * Each value EventHub hands to the lambda is wrapped as AppearanceEvent.LifecycleEvent, so
         * lifecycle input travels on the hub's AppearanceEvent type.
         */
        fun createEventHub(screenEventHubDependency: EventHubDependency): EventHub<AppearanceEvent> =
            EventHub(screenEventHubDependency, {
                AppearanceEvent.LifecycleEvent(it)
            })

        fun createScreenBinder(
            screenBinderDependency: ScreenStateBinderDependency,
            eventHub: EventHub<AppearanceEvent>,
            middleware: AppearanceMiddleware,
            stateHolder: AppearanceState,
            reactor: AppearanceEffectHandler
        ): Any {
            // bind runs inside apply, so the binder is already wired to the hub, middleware, state
            // and handler when it is returned. Callers see it only as Any.
            return ScreenStateBinder(screenBinderDependency).apply {
                bind(eventHub, middleware, stateHolder, reactor)
            }
        }
    }
}
