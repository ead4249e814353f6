/*
 * Shows an AlertDialog listing DialogItems.items and forwards a tap to the injected
 * ImageSourceSelectPresenter, which posts the chosen source. The presenter is created by the app
 * presenter factory from the fragment arguments, or an empty bundle, and must be injected before
 * getPresenters or a tap runs.
 */
package app.imagesource

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import dialog.BaseDialogView as BaseDialogFragment
import values.AppDependencies
import format.DialogItems
import format.RocketStrings
import javax.inject.Inject
import presenter.BaseFragmentPresenter

class ImageSourceSelectDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var presenter: ImageSourceSelectPresenter

    override fun getPresenters(): Array<ImageSourceSelectPresenter> = arrayOf(presenter)

    override fun getScreenName(): String = "ImageSourceSelectDialogFragmentView"


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity!!)
                .setItems(DialogItems.items) { _, which ->
                    when (which) {
                        0 -> presenter.onGallerySelected()
                        1 -> presenter.onCameraSelected()
                    }
                }
                .setNegativeButton(RocketStrings.cancel, null)
                .create()
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        return AppDependencies.presenterFactory().invoke(arguments ?: bundleOf(), ImageSourceSelectDialogFragment::class);
    }
}
