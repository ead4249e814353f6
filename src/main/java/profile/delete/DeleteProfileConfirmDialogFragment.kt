/*
 * Shows a confirmation dialog for account deactivation. onCreate injects the presenter through
 * DeleteProfileComponent before the dialog is built. The positive button calls
 * presenter.observeExperiment(), and the negative button has no listener.
 */
package profile.delete

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.di.profile.EditProfilePresenter
import dialog.BaseDialogFragment
import res.R

class DeleteProfileConfirmDialogFragment : BaseDialogFragment() {

    override fun getName() = "DeleteProfileConfirmDialogFragment"

    /**
     * Set by inject in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: EditProfilePresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(DeleteProfileComponent::class.java).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity!!)
            .setTitle(R.string.account_deactivation_title)
            .setMessage(R.string.account_deactivation_prompt)
            .setPositiveButton(R.string.account_deactivation_positive_button) { _, _ -> presenter.observeExperiment() }
            .setNegativeButton(R.string.account_deactivation_negative_button, null)
        // Create the AlertDialog object and return it
        return builder.create()
    }
}
