/*
 * Builds the notification settings presenter and, through its module, wires a state loop. An
 * EventHub of SettingsEvent is provided first. A screen binder then connects that hub with the
 * injected middleware, state holder and reducer. The component extends ComponentContract, imported
 * as ActivityViewPresenter, rather than ViewPresenter. The builder is fed the app component, the
 * shared screen module and the route module, in that order, before build().
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.SettingsNotificationRoute
import app.screen.base.ActivityRouteBase
import binder.ScreenStateBinder as ScreenBinder
import binder.ScreenStateBinderDependency as ScreenBinderDependency
import eventhub.EventHub
import eventhub.dependency.EventHubDependency as ScreenEventHubDependency
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_profile.settings.notification.NotificationSettingsActivityView
import notification.settings.NotificationSettingsMiddleware
import notification.settings.NotificationSettingsReducer
import notification.settings.NotificationSettingsState
import presenter.ComponentContract as ActivityViewPresenter
import presenter.ViewPresenter
import ui.state.SettingsEvent

class NotificationSettingsScreen(intent: Intent) :
	ActivityRouteBase(intent) {

	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		// module() takes the shared ScreenModule; screenModule() takes the module that holds the
		// route.
		val activityComponentBuilder =
			app.di2.NotificationSettingsComponent.newBuilder()
				.appComponent(activityComponent)
				.module(activityScreenModule)
		// SettingsNotificationRoute is built without the Intent and assigned before build().
		val activityModule =
			NotificationSettingsModule().apply { route = SettingsNotificationRoute() }
		return activityComponentBuilder
			.screenModule(activityModule)
			.build()
	}

	interface NotificationSettingsComponent :
		ActivityViewPresenter<NotificationSettingsActivityView>

	@Module
	class NotificationSettingsModule : RouteHolder<SettingsNotificationRoute>() {


		/**
		 * The hub is built from the injected dependency and the SettingsEvent::Lifecycle
		 * reference. createScreenBinder asks for this hub, so Dagger must resolve it first.
		 */
		@Provides
		fun createEventHub(screenEventHubDependency: ScreenEventHubDependency): EventHub<SettingsEvent> {
			return EventHub(screenEventHubDependency, SettingsEvent::Lifecycle)
		}

		/**
		 * The binder is typed as Any, so it can only be injected through an Any binding. Its
		 * wiring happens in bind(), which runs inside apply before the binder is returned.
		 */
		@Provides
		fun createScreenBinder(
			screenBinderDependency: ScreenBinderDependency,
			eventHub: EventHub<SettingsEvent>,
			middleware: NotificationSettingsMiddleware,
			stateHolder: NotificationSettingsState,
			reactor: NotificationSettingsReducer
		): Any
		{
			return ScreenBinder(screenBinderDependency)
				.apply { bind(eventHub, middleware, stateHolder, reactor) }
		}

	}
}
