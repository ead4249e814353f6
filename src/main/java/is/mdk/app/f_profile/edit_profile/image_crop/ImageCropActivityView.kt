/*
 * Hosts an image-cropping screen. render turns the model's imageUrl into a file Uri and loads it
 * into the crop workspace. The buttons rotate the image, and apply starts an asynchronous crop
 * whose result listener hands the bitmap to the presenter. Load failures and crop failures raise
 * separate toasts through messageController. onCreate must inflate the binding before
 * bindListeners, because every listener reads it.
 */
package `is`.mdk.app.f_profile.edit_profile.image_crop

import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import screen.BaseScreenActivity2
import app.crop.injection.ImageCropPresenter
import app.crop.injection.ImageUrlModel
import app.ui.binding4.CropScreenBinding
import values.AppDependencies
import app.ui.extensions.showToast
import presenter.BaseActivityPresenter
import res.R
import app.snackbar.SnackbarShower
import java.io.File

class ImageCropActivityView : BaseScreenActivity2<ImageUrlModel>() {

    lateinit var presenter: ImageCropPresenter

    lateinit var messageController: SnackbarShower

    private lateinit var binding: CropScreenBinding

    private fun bindListeners() {
        binding.cancelButton.setOnClickListener { presenter.closeScreen() }
        binding.rotateLeftButton.setOnClickListener { onRotateLeftClicked() }
        binding.flipHorizontallyButton.setOnClickListener { onRotateRightClicked() }
        binding.flipVerticallyButton.setOnClickListener { onRotate180Clicked() }
        binding.applyButton.setOnClickListener { binding.workspace.getCroppedImageAsync() }
        // Only the error argument is used; a failed image load shows the load-error toast and
        // leaves the screen open.
        binding.workspace.setOnSetImageUriCompleteListener { view, uri, error ->
            if (error != null) showToast(messageController, R.string.cropErrorMessage)
        }
        // Fires after getCroppedImageAsync from the apply button; a successful result goes to
        // presenter.cropBitmap, and any other result shows the crop-failed toast.
        binding.workspace.setOnCropImageCompleteListener { _, result ->
            if (result.isSuccessful) {
                presenter.cropBitmap(result.bitmap)
            } else showCropError()
        }
    }

    private fun onRotateLeftClicked() {
        binding.workspace.rotateImage(-90)
    }

    private fun onRotateRightClicked() {
        binding.workspace.rotateImage(90)
    }

    private fun onRotate180Clicked() {
        binding.workspace.rotateImage(180)
    }

    override fun getPresenters() = arrayOf(presenter)

    override fun render(screenModel: ImageUrlModel) {
        val uri = Uri.fromFile(File(screenModel.imageUrl))
        binding.workspace.setImageUriAsync(uri)
    }

    fun showCropError() {
        showToast(messageController, R.string.cropFailedMessage)
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        viewRecreated: Boolean
    ) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = CropScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindListeners()
    }

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies
            .instance
            .presenterFactory()
            .invoke(intent, ImageCropActivityView::class)
    }

    override fun getScreenName() = "ImageCropActivityView"
}
