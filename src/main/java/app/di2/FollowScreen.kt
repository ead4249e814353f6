/*
 * Builds the follow-view presenter. The app component and the shared screen module feed a
 * component builder, and a module holding a FollowRoute made from the launching Intent supplies
 * that route to the graph through its provider method.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.follow.FollowRoute
import app.screen.base.ActivityRouteBase
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_profile.follow.FollowActivityView
import presenter.ViewPresenter

class FollowScreen(intent: Intent) :
	ActivityRouteBase(intent) {

	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		val activityComponentBuilder =
			FollowActivityComponent.builder()
				.setAppComponent(activityComponent)
				.setPresenterModule(activityScreenModule)

		// FollowRoute reads the Intent here, so the route is fixed when the presenter is built.
		val activityModule = FollowModule().apply { route = FollowRoute(intent) }

		return activityComponentBuilder
			.setActivityModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface FollowComponent : ViewPresenter<FollowActivityView>

	@Module
	@PresenterModule
	class FollowModule : RouteHolder<FollowRoute>() {
		/**
		 * Returns the stored route; it relies on createPresenter having set it first.
		 */
		@Provides
		fun build(): FollowRoute = route
	}

}
