/*
 * Builds the image post activity's presenter from the app component, the screen module and an
 * ImagePostModule holding a CreatePostScreen made from the intent. The module supplies that route
 * and exposes the ImagePostPresenter under the ClosePresenter type.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import createpost.CreatePostComponent
import app.imagepost.presenter.ImagePostPresenter
import app.nav.CreatePostScreen
import app.newpost.close.ClosePresenter
import app.newpost.close.CloseDialogListener
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_new_post.new_post.imagepost.ImagePostActivity
import presenter.ViewPresenter

class ImagePostScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return app.di2.ImagePostComponent.builder()
            .appComponent(activityComponent)
            .presenterModule(activityScreenModule)
            .viewModule(
                ImagePostModule().apply {
                    route = CreatePostScreen(intent)
                }
            ).build()
    }

    /**
     * Combines the view presenter type with CloseDialogListener and CreatePostComponent, so one
     * implementing object serves all three roles.
     */
    interface ImagePostComponent : ViewPresenter<ImagePostActivity>,
        CloseDialogListener,
        CreatePostComponent


    class ImagePostModule : RouteHolder<CreatePostScreen>() {

        fun provideState(): CreatePostScreen = route

        /**
         * Returns the given presenter unchanged, typed as ClosePresenter, so both types refer to
         * one instance.
         */
        fun providePresenter(presenter: ImagePostPresenter): ClosePresenter = presenter
    }
}
