/*
 * Creates the presenter for the favored-user list view. A FavoredUserListRoute built from the
 * launching Intent is stored in a module. That module joins the app component and the shared
 * screen module in one builder, and build() returns the presenter.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import dagger.Module
import dagger.Provides
import melvitro.FavoredUserListRoute
import `is`.mdk.app.f_post.post.favored.FavoredUserListActivityView
import presenter.ViewPresenter

class FavoredUserListScreen(intent: Intent) :
	ActivityRouteBase(intent) {

	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		val activityComponentBuilder =
			FavoredUserListActivityComponent.builder()
				.setAppComponent(activityComponent)
				.setPresenterModule(activityScreenModule)

		// The route is assigned inside apply, so the module is complete before setActivityModule
		// sees it.
		val activityModule =
			FavoredUserListModule().apply { route = FavoredUserListRoute(intent) }

		return activityComponentBuilder
			.setActivityModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface FavoredUserListComponent : ViewPresenter<FavoredUserListActivityView>

	@Module
	@PresenterModule
	class FavoredUserListModule : RouteHolder<FavoredUserListRoute>() {
		/**
		 * Lets injected classes ask for FavoredUserListRoute directly, getting the value set in
		 * createPresenter.
		 */
		@Provides
		fun build(): FavoredUserListRoute = route
	}
}
