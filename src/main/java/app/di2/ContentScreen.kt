/*
 * Turns the launching Intent into a presenter. The app-wide component and the shared screen module
 * go into a component builder. A module holding a NavigationEvent read from that Intent then
 * supplies the route to anything the component injects.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.NavigationEvent
import app.screen.base.ActivityRouteBase
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_content.ContentActivityView
import presenter.ViewPresenter

class ContentScreen(intent: Intent) : ActivityRouteBase(intent) {
	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {
		val activityComponentBuilder = app.di2.ContentComponent.builder15()
			.appDependency(activityComponent)
			.screenModule(activityScreenModule)

		// The route is assigned inside apply, so the module already holds it when the builder
		// receives it.
		val activityModule = ContentModule().apply { route = NavigationEvent(intent) }

		return activityComponentBuilder
			.viewModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface ContentComponent : ViewPresenter<ContentActivityView>

	@Module
	@PresenterModule
	class ContentModule : RouteHolder<NavigationEvent>() {
		/**
		 * Hands out whatever route holds, so the route has to be set before build() runs.
		 */
		@Provides
		fun build(): NavigationEvent = route
	}
}
