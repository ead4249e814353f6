/*
 * Shows a logout confirmation alert with a title and two buttons. The positive button calls the
 * presenter's logout, and the negative button has no listener, so it only dismisses the dialog.
 */
package app.logout

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.profilecomponent.ProfileComponent
import app.dialog.BaseDialogFragment
import app.profile3.ProfilePresenter2
import `is`.mdk.app.R

class LogoutConfirmDialogFragment : BaseDialogFragment() {

    lateinit var presenter: ProfilePresenter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before a button can fire, because presenter is lateinit and reading it
        // before injection throws.
        findComponent(ProfileComponent::class.java).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached when the dialog is built.
        return AlertDialog.Builder(context!!)
            .setTitle(R.string.logout_confirm_title)
            .setPositiveButton(R.string.logout_confirm_positive) { dialog, which -> onLogoutConfirmed(dialog, which) }
            .setNegativeButton(R.string.logout_confirm_negative, null)
            .create()
    }

    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        presenter.logout()
    }

    override fun getName(): String = "LogoutConfirmDialogFragment"
}
