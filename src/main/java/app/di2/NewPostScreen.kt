/*
 * Assembles the new-post presenter. The app component and the shared screen module go into a
 * builder. A module holding a CreatePostRoute from the Intent supplies that route and maps
 * ClosePresenter onto NewPostPresenter. The component also exposes CreatePostComponent and
 * CloseDialogListener, and a separate module can supply a BadgeSource.
 */
package app.di2

import android.content.Intent
import app.common.StepConfig
import app.badge.BadgeSource
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.nav.CreatePostRoute
import app.newpost.NewPostPresenter
import app.newpost.close.ClosePresenter
import app.newpost.close.CloseDialogListener
import app.screen.base.ActivityRouteBase
import createpost.CreatePostComponent
import dagger.Module
import dagger.Provides
import `is`.mdk.app.f_new_post.new_post.NewPostActivityView
import presenter.ViewPresenter

class NewPostScreen(intent: Intent) : ActivityRouteBase(intent) {

	override fun createPresenter(
		activityComponent: AppComponent,
		activityScreenModule: ScreenModule,
		intent: Intent
	): ViewPresenter<*> {

		val activityComponentBuilder =
			app.di2.NewPostComponent.builder()
				.coreComponent(activityComponent)
				.appModule(activityScreenModule)

		// CreatePostRoute is built from the Intent before the module joins the builder, so the
		// provider below returns a set value.
		val activityModule = NewPostModule().apply { route = CreatePostRoute(intent) }

		return activityComponentBuilder
			.newPostModule(activityModule)
			.build()
	}

	@PresenterComponent
	interface NewPostComponent : ViewPresenter<NewPostActivityView>,
		CreatePostComponent,
		CloseDialogListener

	@Module
	@PresenterModule
	class NewPostModule : RouteHolder<CreatePostRoute>() {
		@Provides
		fun build(): CreatePostRoute = route

		/**
		 * Any request for ClosePresenter is met with the injected NewPostPresenter, so close
		 * handling runs through the screen's own presenter.
		 */
		@Provides
		fun bindPresenter(presenter: NewPostPresenter): ClosePresenter = presenter
	}

	@Module
	class NewPostDependencies {
		/**
		 * With no scope annotation, each injection of BadgeSource gets a new StepConfig.
		 */
		@Provides
		fun provideDependency(): BadgeSource = StepConfig()
	}
}
