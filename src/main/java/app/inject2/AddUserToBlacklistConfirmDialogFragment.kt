/*
 * Confirmation dialog for adding a user to the blacklist. In onCreate it injects its presenter
 * through the screen component, and the positive button forwards to presenter.onConfirm(). The
 * negative button has no listener, so it only closes the dialog.
 */
package app.inject2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import dialog.BaseDialogFragment
import format.RocketStrings
import javax.inject.Inject

class AddUserToBlacklistConfirmDialogFragment : BaseDialogFragment() {

    override fun getName() = "AddUserToBlacklistConfirmDialogFragment"

    @Inject
    lateinit var presenter: AddUserToBlacklistPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the buttons whose click handler reads
        // the lateinit presenter.
        getScreenComponent(AddUserToBlacklistComponent::class.java).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to an activity at this point.
        return AlertDialog.Builder(activity!!)
                .setTitle(RocketStrings.add_to_blacklist_title)
                .setMessage(RocketStrings.add_to_blacklist_message)
                .setPositiveButton(RocketStrings.add_to_blacklist_confirm) { _, _ -> presenter.onConfirm() }
                .setNegativeButton(RocketStrings.add_to_blacklist_cancel, null)
                .create()
    }
}
