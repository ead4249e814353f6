package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import dagger.Module
import dagger.Provides
import prideto.PrideToRoute
import `is`.mdk.app.f_profile.faved.PrideToActivityView
import presenter.ViewPresenter

/**
 * Builds the PrideTo presenter. The app component and the shared screen module go into a builder,
 * together with a module holding a PrideToRoute made from the launching Intent, and build()
 * returns the presenter.
 */
class PrideToScreen(intent: Intent) :
	ActivityRouteBase(intent) {

	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		// setPresenterModule receives the shared ScreenModule; setActivityModule below receives
		// the route module.
		val activityComponentBuilder =
			PrideToActivityComponent.builder()
				.setAppComponent(activityComponent)
				.setPresenterModule(activityScreenModule)

		// The route is assigned inside apply, so providePrideToRoute has a value once the
		// component starts injecting.
		val activityModule = PrideToModule().apply { route = PrideToRoute(intent) }

		return activityComponentBuilder
			.setActivityModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface PrideToComponent : ViewPresenter<PrideToActivityView>

	@Module
	@PresenterModule
	class PrideToModule : RouteHolder<PrideToRoute>() {
		/**
		 * Exposes the route so the presenter can inject PrideToRoute.
		 */
		@Provides
		fun providePrideToRoute(): PrideToRoute = route
	}

}
