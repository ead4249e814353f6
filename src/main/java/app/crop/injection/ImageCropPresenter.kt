/*
 * Drives the image crop screen. On load it renders a model holding the route's image URL. When the
 * view hands back a cropped bitmap, the presenter saves it to cache on an IO subscription. On
 * success it finishes the screen and returns the saved file's absolute path as the route's result.
 * If saving fails, it asks the view to show an error instead.
 */
package app.crop.injection

import android.graphics.Bitmap
import app.media.BitmapSaver
import io.reactivex.Observable
import `is`.mdk.app.f_profile.edit_profile.image_crop.ImageCropActivityView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class ImageCropPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val activityNavigator: navigation.ActivityNavigator,
    private val route: ImageCropRoute,
    private val fileHelper: BitmapSaver
) : BasePresenter<ImageCropActivityView>(basePresenterDependency) {
    /**
     * Built once from the route, so every onLoad call renders the same URL, whether or not it is
     * the first load.
     */
    private val cropModel = ImageUrlModel(route.url)

    override fun onLoad(firstLoad: Boolean) {
        view.render(cropModel)
    }


    fun closeScreen() {
        finish()
    }

    fun cropBitmap(bitmap: Bitmap) {

        subscribeIo(
                Observable.fromCallable {
                    // The file name is fixed, so every crop is saved under the same name.
                    fileHelper.saveToCache(bitmap, "cropped_avatar.jpg")
                },
                {
                    activityNavigator.finishWithResult(route, it.absolutePath)
                },
                {
                    view.showCropError()
                }
        )

    }
}
