/*
 * Builds the nickname-validation presenter. The app component and the shared screen module feed a
 * builder, and a module holding a FlagActivityRoute made from the launching Intent supplies that
 * route through its provider.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.FlagActivityRoute
import app.screen.base.ActivityRouteBase
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_auth.nickname.NicknameValidationActivityView
import presenter.ViewPresenter

class NicknameValidationScreen(intent: Intent) :
	ActivityRouteBase(intent) {

	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		// Note the builder names: module() takes the shared ScreenModule, while screenModule()
		// below takes the module that holds the route.
		val activityComponentBuilder =
			app.di2.NicknameValidationComponent.newBuilder()
				.appComponent(activityComponent)
				.module(activityScreenModule)

		// FlagActivityRoute reads the Intent, and it is stored before the module reaches the
		// builder.
		val activityModule = NicknameValidationModule().apply { route = FlagActivityRoute(intent) }

		return activityComponentBuilder
			.screenModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface NicknameValidationComponent : ViewPresenter<NicknameValidationActivityView>

	@Module
	@PresenterModule
	class NicknameValidationModule : RouteHolder<FlagActivityRoute>() {
		/**
		 * Returns the route assigned in createPresenter to anything the component injects.
		 */
		@Provides
		fun build(): FlagActivityRoute = route
	}
}
