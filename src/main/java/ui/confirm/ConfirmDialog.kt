package ui.confirm

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import format.RocketStrings
import mvpdialog.BasePresenterDialog

/**
 * Base for yes/no dialogs. Subclasses supply only the title and the presenter that reacts to
 * confirmation.
 */
abstract class ConfirmDialog : BasePresenterDialog() {

    @StringRes
    abstract fun getTitleResId(): Int

    abstract fun getPresenter(): DialogPresenter

    /**
     * The presenter returned here is the one the base dialog works with.
     */
    protected override fun getPresenters(): Array<DialogPresenter> {
        return arrayOf(
            getPresenter()
        )
    }

    /**
     * Only the yes button reports back. The no button has no listener and just dismisses.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(F()!!)
            .h(getTitleResId())
            .o(
                RocketStrings.confirmYes
            ) { di: DialogInterface, i: Int ->
                onOkClicked(
                    di,
                    i
                )
            }
            .j(RocketStrings.confirmNo, null)
            .a()
    }

    /**
     * Dialog and button arguments are ignored. Every confirmation reaches the presenter in the
     * same way.
     */
    private fun onOkClicked(dialog: DialogInterface?, which: Int) {
        getPresenter().onConfirmed()
    }

}
