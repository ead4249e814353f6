/*
 * Builds the edit-profile presenter by passing three things to one component builder, then calling
 * build(): the app component, the shared screen module and a module holding an EditProfileRoute
 * read from the launching Intent. The module's provider exposes that route for injection.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.di.profile.EditProfileRoute
import app.screen.base.ActivityRouteBase
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_profile.edit_profile.EditProfileActivityView
import presenter.ViewPresenter
import profile.delete.DeleteProfileComponent

class EditProfileScreen(intent: Intent) :
	ActivityRouteBase(intent) {

	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		val activityComponentBuilder =
			EditProfileActivityComponent.builder()
				.appComponent(activityComponent)
				.appModule(activityScreenModule)

		// EditProfileRoute is made from the Intent and stored before the module is handed to the
		// builder.
		val activityModule = EditProfileModule().apply { route = EditProfileRoute(intent) }

		return activityComponentBuilder
			.editProfileModule(activityModule)
			.build()
	}

	/**
	 * Besides presenting the edit-profile view, the component also exposes everything
	 * DeleteProfileComponent declares, so deletion dependencies come from this graph.
	 */
	@PresenterComponent
	interface EditProfileComponent : ViewPresenter<EditProfileActivityView>,
		DeleteProfileComponent

	@Module
	@PresenterModule
	class EditProfileModule : RouteHolder<EditProfileRoute>() {
		@Provides
		fun build(): EditProfileRoute = route
	}
}
