/*
 * Creates the presenter for the JalraNixSettingsActivityView. The app component and the shared
 * screen module go into a builder, together with a module carrying a plain ActivityRoute taken
 * from the launching Intent, and build() yields the presenter.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.ActivityRoute
import app.screen.base.ActivityRouteBase
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_auth.country.list.JalraNixSettingsActivityView
import presenter.ViewPresenter

class JalraNixScreen(intent: Intent) :
	ActivityRouteBase(intent) {

	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		val activityComponentBuilder =
			app.di2.JalraNixComponent.builder()
				.appComponent(activityComponent)
				.screenModule(activityScreenModule)

		// A generic ActivityRoute wraps the Intent, so no screen-specific route type is used for
		// this screen.
		val activityModule =
			JalraNixModule().apply { route = ActivityRoute(intent) }

		return activityComponentBuilder
			.jalraNixModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface JalraNixComponent :
		ViewPresenter<JalraNixSettingsActivityView>

	@Module
	@PresenterModule
	class JalraNixModule : RouteHolder<ActivityRoute>() {

		/**
		 * Exposes the ActivityRoute set above to the component for injection.
		 */
		@Provides
		fun build(): ActivityRoute = route
	}

}
