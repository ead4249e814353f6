package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.PlainActivityRoute
import app.screen.base.ActivityRouteBase
import app.screen.binder.ScreenBinder
import app.screen.binder.ScreenBinderDependency
import app.screen.eventhub.EventHub
import app.screen.eventhub.dependency.ScreenEventHubDependency
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_profile.settings.notification.NotificationSettingsActivityView
import notification.settings.NotificationSettingsMiddleware
import notification.settings.NotificationSettingsReducer
import notification.settings.NotificationSettingsState
import presenter.ActivityViewPresenter
import presenter.ViewPresenter
import ui.state.SettingsEvent

/**
 * Notification settings entry; the route takes no Intent, so launch extras are not read.
 */
class NotificationSettingsScreen(intent: Intent) :
	ActivityRouteBase<NotificationSettingsScreen.NotificationSettingsComponent>(intent) {

	override fun createScreen(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		val activityComponentBuilder =
			app.di2.DaggerNotificationSettingsComponent.builder()
				.setAppComponent(activityComponent)
				.setScreenModule(activityScreenModule)
		// PlainActivityRoute is built without the Intent and assigned before build().
		val activityModule =
			NotificationSettingsModule().apply { route = PlainActivityRoute() }
		return activityComponentBuilder
			.setActivityModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface NotificationSettingsComponent :
		ActivityViewPresenter<NotificationSettingsActivityView>

	@Module
	@PresenterModule
	class NotificationSettingsModule : RouteHolder<PlainActivityRoute>() {


		/**
		 * Creates the settings event hub, using SettingsEvent::Lifecycle for this screen's
		 * lifecycle events.
		 */
		@Provides
		fun createEventHub(screenEventHubDependency: ScreenEventHubDependency): EventHub<SettingsEvent> {
			return app.screen.eventhub.EventHub(screenEventHubDependency, SettingsEvent::Lifecycle)
		}

		/**
		 * Return type is Any, so the binder is not injected by type; bind() runs inside this
		 * provider, when Dagger first calls it, linking hub, middleware, state holder and reducer.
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
