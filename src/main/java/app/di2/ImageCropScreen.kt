/*
 * Builds the image crop activity's presenter from the parent component, the screen module and an
 * ImageCropModule whose route is an ImageCropRoute made from the intent, returning the result
 * typed as ViewPresenter.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.crop.injection.ImageCropRoute
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import `is`.mdk.app.f_profile.edit_profile.image_crop.ImageCropActivityView
import presenter.ViewPresenter

class ImageCropScreen(intent: Intent) : ActivityRouteBase(intent) {

    override fun createPresenter(
        parentComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return app.di2.ImageCropComponent.builder()
            .appComponent(parentComponent)
            .presenterModule(activityScreenModule)
            .viewModule(
                ImageCropModule().apply {
                    route = ImageCropRoute(intent)
                }
            ).build()
    }

    interface ImageCropComponent : ViewPresenter<ImageCropActivityView>

    class ImageCropModule : RouteHolder<ImageCropRoute>() {

        /**
         * Returns the route assigned in createPresenter, so whatever receives it reads the same
         * intent-based ImageCropRoute.
         */
        fun provideDependency(): ImageCropRoute = route
    }
}
