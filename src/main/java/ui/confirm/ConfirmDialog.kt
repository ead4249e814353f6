/*
 * Base for yes/no confirmation dialogs. A subclass supplies the title resource and a presenter,
 * and tapping yes calls that presenter's onConfirmed.
 */
package ui.confirm

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import format.RocketStrings
import dialog.BaseDialogView as BasePresenterDialog

abstract class ConfirmDialog : BasePresenterDialog() {

    @get:StringRes
    abstract val titleResId: Int

    abstract val presenter: DialogPresenter

    /**
     * The subclass's presenter is the only one returned.
     */
    override fun getPresenters(): Array<DialogPresenter> {
        return arrayOf(
            presenter
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The no button has no listener, so AlertDialog just dismisses the dialog and the
        // presenter is not told.
        return AlertDialog.Builder(requireActivity())
            .setTitle(titleResId)
            .setPositiveButton(
                RocketStrings.confirmYes
            ) { di: DialogInterface, i: Int ->
                onOkClicked(
                    di,
                    i
                )
            }
            .setNegativeButton(RocketStrings.confirmNo, null)
            .create()
    }

    private fun onOkClicked(dialog: DialogInterface?, which: Int) {
        presenter.onConfirmed()
    }

}
