package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.VideoPlayerRoute
import app.player2.AutoPlaybackSettings
import app.player2.PlayerMiddleware
import app.player2.PlayerReactor
import app.screen.base.ActivityRouteBase
import app.screen.binder.ScreenBinder
import app.screen.binder.ScreenBinderDependency
import app.screen.eventhub.EventHub
import app.screen.eventhub.dependency.ScreenEventHubDependency
import app.player.event.VideoPlayerEvent
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_profile.settings.video_player.VideoPlayerSettingsActivityView
import presenter.ActivityViewPresenter
import presenter.ViewPresenter

/**
 * Settings screen for the video player; the route is built without the Intent, so launch extras
 * are not read here.
 */
class VideoPlayerSettingsScreen(intent: Intent) :
	ActivityRouteBase<VideoPlayerSettingsScreen.VideoPlayerSettingsComponent>(intent) {
	override fun createScreen(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		val activityComponentBuilder =
			app.di2.DaggerVideoPlayerSettingsActivityComponent.builder()
				.setAppComponent(activityComponent)
				.setPresenterModule(activityScreenModule)
		// VideoPlayerRoute takes no Intent, so nothing from the launch is carried into the graph.
		val activityModule = VideoPlayerSettingsModule().apply { route = VideoPlayerRoute() }
		return activityComponentBuilder
			.setActivityModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface VideoPlayerSettingsComponent : ActivityViewPresenter<VideoPlayerSettingsActivityView>

	@Module
	@PresenterModule
	class VideoPlayerSettingsModule : RouteHolder<VideoPlayerRoute>() {
		//Screen module VVV

		@Provides
		fun createEventHub(screenEventHubDependency: ScreenEventHubDependency): EventHub<VideoPlayerEvent> {
			// The hub is tied to VideoPlayerEvent::Lifecycle, the factory for lifecycle events of
			// this screen.
			return app.screen.eventhub.EventHub(screenEventHubDependency, VideoPlayerEvent::Lifecycle)
		}

		/**
		 * Returns Any, so nothing injects the binder by type; bind() runs when Dagger calls this
		 * provider, wiring hub, middleware, state and reactor together.
		 */
		@Provides
		fun createScreenBinder(
			screenBinderDependency: ScreenBinderDependency,
			eventHub: EventHub<VideoPlayerEvent>,
			middleware: PlayerMiddleware,
			stateHolder: AutoPlaybackSettings,
			reactor: PlayerReactor
		): Any
		{
			return ScreenBinder(screenBinderDependency).apply { bind(eventHub, middleware, stateHolder, reactor) }
		}
	}
}
