/*
 * Creates the full-screen video presenter. The app component and the shared screen module go into
 * a builder, and a module holding a VideoRoute read from the launching Intent supplies that route
 * to the graph through its provider.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import app.video.VideoRoute
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_post.post.video.VideoFullScreenActivityView
import presenter.ViewPresenter

class VideoFullScreenScreen(intent: Intent) :
	ActivityRouteBase(intent) {

	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		val activityComponentBuilder =
			app.di2.VideoFullScreenActivityComponent.builder()
				.appComponent(activityComponent)
				.appModule(activityScreenModule)

		// VideoRoute is built from the Intent and stored before the module reaches the builder.
		val activityModule = VideoFullScreenModule().apply { route = VideoRoute(intent) }

		return activityComponentBuilder
			.videoFullScreenModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface VideoFullScreenComponent : ViewPresenter<VideoFullScreenActivityView>

	@Module
	@PresenterModule
	class VideoFullScreenModule : RouteHolder<VideoRoute>() {
		/**
		 * Returns the VideoRoute assigned in createPresenter for injection.
		 */
		@Provides
		fun build(): VideoRoute = route
	}

}
