/*
 * Builds the withdraw presenter. The app component and the shared screen module go into a builder,
 * together with a module holding a WithdrawRoute created without reading the Intent, and build()
 * returns the presenter.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import app.withdraw.WithdrawRoute
import dagger.Module
import `is`.mdk.app.f_balance.withdraw.WithdrawActivityView
import presenter.ViewPresenter

class WithdrawScreen(intent: Intent) :
	ActivityRouteBase(intent) {

	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		val activityComponentBuilder =
			WithdrawActivityComponent.builder()
				.setAppComponent(activityComponent)
				.setPresenterModule(activityScreenModule)

		// WithdrawRoute takes no arguments, so the launching Intent does not shape this route.
		val activityModule = WithdrawModule().apply { route = WithdrawRoute() }

		return activityComponentBuilder
			.setLegacyModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface WithdrawComponent : ViewPresenter<WithdrawActivityView>

	/**
	 * The module only carries the route and declares no provider methods.
	 */
	@Module
	@PresenterModule
	class WithdrawModule : RouteHolder<WithdrawRoute>()
}
