/*
 * Shows a confirmation alert for muting a user and forwards a positive answer to the injected
 * presenter. On creation the fragment looks up the DialogHost component and hands itself over
 * through onDialogReady.
 */
package app.injection.activity

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.dialog.BaseDialogFragment
import format.RocketStrings
import javax.inject.Inject

class MuteUserConfirmDialogFragment: BaseDialogFragment() {

    @Inject
    lateinit var presenter: MuteUserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onCreateDialog, because a DialogFragment is created
        // before its dialog is built.
        findComponent(DialogHost::class.java).onDialogReady(this)
    }

    /**
     * Only the positive button reaches the presenter. The lateinit presenter is read at click
     * time, so it must be set by then.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setTitle(RocketStrings.muteUserTitle)
            .setMessage(RocketStrings.muteUserMessage)
            .setPositiveButton(RocketStrings.muteAction) { _,_ ->
                presenter.confirmMute()
            }
            .setNegativeButton(RocketStrings.cancelAction, null)
            .create()
    }

    override fun getName(): String = "MuteUserConfirmDialogFragment"
}
