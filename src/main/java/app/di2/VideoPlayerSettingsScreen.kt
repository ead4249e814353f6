/*
 * Builds the video player settings presenter and, through its module, wires a state loop. An
 * EventHub of PlayerEvent is provided first. A screen binder then ties that hub to
 * PlayerMiddleware, the AutoPlaybackSettings state holder and PlayerBinder, which is imported as
 * PlayerReactor. The component extends ComponentContract rather than ViewPresenter, and the route
 * is a VideoPlayerRoute made without reading the Intent.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.VideoPlayerRoute
import app.player2.AutoPlaybackSettings
import app.player2.PlayerMiddleware
import app.player2.PlayerBinder as PlayerReactor
import app.screen.base.ActivityRouteBase
import binder.ScreenStateBinder as ScreenBinder
import binder.ScreenStateBinderDependency as ScreenBinderDependency
import eventhub.EventHub
import eventhub.dependency.EventHubDependency as ScreenEventHubDependency
import playerevent.PlayerEvent as VideoPlayerEvent
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_profile.settings.video_player.VideoPlayerSettingsActivityView
import presenter.ComponentContract as ActivityViewPresenter
import presenter.ViewPresenter

class VideoPlayerSettingsScreen(intent: Intent) :
	ActivityRouteBase(intent) {
	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		// The builder is fed the app component, the shared ScreenModule and then the route module,
		// and build() produces the presenter.
		val activityComponentBuilder =
			app.di2.VideoPlayerSettingsActivityComponent.builder()
				.setAppComponent(activityComponent)
				.setPresenterModule(activityScreenModule)
		// The Intent passed to createPresenter is not read here; VideoPlayerRoute is built with no
		// arguments.
		val activityModule = VideoPlayerSettingsModule().apply { route = VideoPlayerRoute() }
		return activityComponentBuilder
			.setVideoPlayerSettingsModule(activityModule)
			.build()
	}

	interface VideoPlayerSettingsComponent : ActivityViewPresenter<VideoPlayerSettingsActivityView>

	@Module
	class VideoPlayerSettingsModule : RouteHolder<VideoPlayerRoute>() {
		//Screen module VVV

		@Provides
		fun createEventHub(screenEventHubDependency: ScreenEventHubDependency): EventHub<VideoPlayerEvent> {
			// The hub combines the injected dependency with the PlayerEvent::Lifecycle reference.
			// createScreenBinder depends on this hub.
			return EventHub(screenEventHubDependency, VideoPlayerEvent::Lifecycle)
		}

		/**
		 * Returned as Any, so the binder is only injectable through an Any binding. bind() links
		 * the hub, middleware, AutoPlaybackSettings and PlayerBinder inside apply, before the
		 * binder is returned.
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
