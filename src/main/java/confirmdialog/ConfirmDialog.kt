package confirmdialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import `is`.mdk.app.R

/**
 * Yes/no dialog of the admin vote's own candidacy: [create] asks to stand as a candidate, or else to withdraw;
 * yes runs the action given to [onConfirm], which the host gives again to a dialog restored after a recreation.
 */
class ConfirmDialog : DialogFragment() {

    private var confirmAction: () -> Unit = {}

    fun onConfirm(action: () -> Unit) {
        confirmAction = action
    }

    /** True for the candidacy question, false for the withdrawal. */
    val isCreate get() = requireArguments().getBoolean(EXTRA_CREATE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = if (isCreate) R.string.admin_vote_propose_confirm
        else R.string.admin_vote_withdraw_confirm
        return AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(R.string.admin_vote_dialog_yes) { _, _ -> confirmAction() }
            .setNegativeButton(R.string.admin_vote_dialog_no, null)
            .create()
    }

    companion object {
        private const val EXTRA_CREATE = "create"

        fun create(create: Boolean) = ConfirmDialog().apply {
            arguments = Bundle().apply { putBoolean(EXTRA_CREATE, create) }
        }
    }
}
