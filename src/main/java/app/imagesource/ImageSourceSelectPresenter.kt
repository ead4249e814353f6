/*
 * Turns the dialog's gallery or camera choice into an ImageSourceHolder event posted on RxBus, so
 * subscribers to that type learn which PickerSource was picked.
 */
package app.imagesource

import app.events3.RxBus
import app.source.PickerSource
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class ImageSourceSelectPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val rxBus: RxBus
) : BasePresenter<ImageSourceSelectDialogFragment>(basePresenterDependency) {

    fun onGallerySelected() {
        rxBus.post(ImageSourceHolder(PickerSource.GALLERY))
    }

    fun onCameraSelected() {
        rxBus.post(ImageSourceHolder(PickerSource.CAMERA))
    }
}
