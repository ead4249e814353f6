/*
 * Assembles the settings screen: createPresenter builds SettingsActivityComponent from the app
 * component, the screen module and a SettingsModule whose route wraps the intent. The module then
 * supplies three things: that route, an EventHub that wraps lifecycle input as
 * Event.LifecycleEvent, and a ScreenStateBinder that binds the hub, SettingsMiddleware,
 * BoardSettingsState and BoardSettingsFeature together.
 */
package app.di2

import android.content.Intent
import app.board.settings.BoardSettingsFeature
import app.board.settings.BoardSettingsState
import app.board.settings.SettingsMiddleware
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.SettingsRoute
import app.screen.base.ActivityRouteBase
import binder.ScreenStateBinder
import binder.ScreenStateBinderDependency
import eventhub.EventHub
import eventhub.dependency.EventHubDependency
import events.Event
import `is`.mdk.app.f_profile.settings.SettingsActivityView
import presenter.ComponentContract
import presenter.ViewPresenter

class SettingsScreen(intent: Intent) : ActivityRouteBase(intent) {
    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return SettingsActivityComponent.builder()
            .appComponent(activityComponent)
            .screenModule(activityScreenModule)
            .settingsModule(
                SettingsModule()
                    .apply {
                        route = SettingsRoute(intent)
                    }
            )
            .build()
    }

    interface SettingsComponent : ComponentContract<SettingsActivityView>

    class SettingsModule : RouteHolder<SettingsRoute>() {

        fun provideState(): SettingsRoute = route


        /**
         * Any value EventHub gives the lambda becomes an Event.LifecycleEvent, so lifecycle input
         * shares the hub's Event type.
         */
        fun createEventHub(screenEventHubDependency: EventHubDependency): EventHub<Event> =
            EventHub(screenEventHubDependency, {
                Event.LifecycleEvent(it)
            })

        fun createScreenBinder(
                screenBinderDependency: ScreenStateBinderDependency,
                eventHub: EventHub<Event>,
                middleware: SettingsMiddleware,
                stateHolder: BoardSettingsState,
                reactor: BoardSettingsFeature
        ): Any {
            // bind is called inside apply, so the binder comes back already wired. Its Any return
            // type hides the binder type from callers.
            return ScreenStateBinder(screenBinderDependency).apply {
                bind(eventHub, middleware, stateHolder, reactor)
            }
        }
    }
}
