package `is`.mdk.app.f_profile.edit_profile.image_crop

import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import base.BaseScreenActivity2
import app.crop.injection.ImageCropPresenter
import app.crop.injection.ImageUrlModel
import app.ui.binding4.CropScreenBinding
import values.AppDependencies
import messages.showToast
import presenter.BaseActivityPresenter
import presentation.Presenter
import res.R
import app.snackbar.SnackbarShower
import java.io.File

/**
 * Screen for cropping and rotating an image from a local file path; the cropped bitmap goes to the
 * presenter.
 */
class ImageCropActivityView : BaseScreenActivity2<ImageUrlModel>() {

    lateinit var presenter: ImageCropPresenter

    lateinit var messageController: SnackbarShower

    private lateinit var binding: CropScreenBinding

    private fun bindListeners() {
        binding.firstButton.setOnClickListener { presenter.closeScreen() }
        binding.secondImageButton.setOnClickListener { onRotateLeftClicked() }
        binding.thirdImageButton.setOnClickListener { onRotateRightClicked() }
        binding.firstImageButton.setOnClickListener { onRotate180Clicked() }
        // Cropping runs asynchronously; the result arrives in the crop-complete listener below.
        binding.secondButton.setOnClickListener { binding.cropView.getCroppedImageAsync() }
        // Only a failed image load is reported; a successful load needs no action.
        binding.cropView.setOnSetImageUriCompleteListener { view, uri, error ->
            if (error != null) showToast(messageController, R.string.cropErrorMessage)
        }
        binding.cropView.setOnCropImageCompleteListener { _, result ->
            if (result.isSuccessful) {
                // Only a successful crop reaches the presenter; a failure shows a toast instead.
                presenter.cropBitmap(result.bitmap)
            } else showCropError()
        }
    }

    private fun onRotateLeftClicked() {
        binding.cropView.rotateImage(-90)
    }

    private fun onRotateRightClicked() {
        binding.cropView.rotateImage(90)
    }

    private fun onRotate180Clicked() {
        binding.cropView.rotateImage(180)
    }

    override fun getPresenters() = arrayOf(presenter)

    override fun renderState(screenModel: ImageUrlModel) {
        // The model holds a file path, not a URL string, so it is wrapped as a file URI before
        // loading.
        val uri = Uri.fromFile(File(screenModel.imageUrl))
        binding.cropView.setImageUriAsync(uri)
    }

    fun showCropError() {
        showToast(messageController, R.string.cropFailedMessage)
    }

    override fun providePresenter(): Presenter = createPresenter()

    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        fromRestore: Boolean
    ) {
        super.onCreate(savedInstanceState, persistentState, fromRestore)
        // The binding is inflated after super.onCreate and before any listener is attached,
        // because the listeners reach views through it.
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
