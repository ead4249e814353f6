/*
 * Shows a confirmation dialog for blocking a user and, on confirm, passes the user id and
 * moderation type to the profile presenter. Injection in onCreate runs before the dialog is built,
 * so the presenter is ready by the time a click can arrive. The id and type come from the bundle
 * filled by the matching args class.
 */
package app.board.fields

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.profile3.ProfilePresenter2
import dialog.BaseDialogFragment
import format.RocketStrings
import `is`.mdk.app.domain.user.BlockRemoveType as ModerationType
import javax.inject.Inject
import moderation.ModerationComponent

class ModerationBlockUserDialogFragment: BaseDialogFragment() {

    @Inject
    lateinit var presenter: ProfilePresenter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getScreenComponent(ModerationComponent::class.java).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both casts are non-null, so missing arguments or a wrong type throw here when the dialog
        // is built.
        val userId = (arguments?.get("EXTRA_FIRST")) as Long
        val moderationType = (arguments?.get("EXTRA_SECOND")) as ModerationType

        // The double-bang throws if the fragment is not attached to a context.
        return AlertDialog.Builder(context!!, theme)
            .setTitle(RocketStrings.blockUserTitle)
            .setPositiveButton(RocketStrings.confirm) {
                dialog: DialogInterface, which: Int ->
                confirmModeration(userId, moderationType, dialog, which)
            }
            .setNegativeButton(RocketStrings.cancel, null)
            .create()
    }

    /**
     * The dialog and which parameters are received but not read; only the id and type reach the
     * presenter.
     */
    private fun confirmModeration(userId: Long,
                                  moderationType: ModerationType,
                                  dialog: DialogInterface, which: Int) {
        presenter.moderateUser(userId, moderationType)
    }

    override fun getName(): String = "ModerationBlockUserDialogFragment"
}
