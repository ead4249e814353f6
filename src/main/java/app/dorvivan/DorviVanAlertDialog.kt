/*
 * Shows a non-cancelable alert with a title and one positive button that has no click listener, so
 * tapping it only dismisses the dialog.
 */
package app.dorvivan

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import dialog.BaseDialogFragment
import app.post2.ResIds

class DorviVanAlertDialog : BaseDialogFragment() {

    override fun getName(): String = "DorviVanAlertDialog"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(context!!, theme)
        .setTitle(ResIds.dorviVanTitle)
        .setPositiveButton(ResIds.dorviVanButton, null)
        .setCancelable(false)
        .create()
}
