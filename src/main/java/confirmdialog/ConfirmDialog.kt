package confirmdialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import `is`.mdk.app.R

/**
 * Yes/no dialog of the admin vote's own candidacy: [create] asks to stand as a candidate, or else to withdraw;
 * yes runs the action given to [onConfirm].
 */
class ConfirmDialog : DialogFragment() {

    private var confirmAction: () -> Unit = {}

    fun onConfirm(action: () -> Unit) {
        confirmAction = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = if (requireArguments().getBoolean(EXTRA_CREATE)) R.string.admin_vote_propose_confirm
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
