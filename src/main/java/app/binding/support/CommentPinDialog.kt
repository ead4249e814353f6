/*
 * Shows a confirmation dialog whose positive button passes a comment id and a moderator flag to
 * PinPresenter.pin. Both values come from the arguments that CommentPinArgs builds. The presenter
 * is injected in onCreate, before onCreateDialog wires the button.
 */
package app.binding.support

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import dialog.BaseDialogFragment
import javax.inject.Inject
import pinning.PinPresenter
import app.post2.ResIds
import app.post2.ThemeRes

class CommentPinDialog : BaseDialogFragment() {

    @Inject
    lateinit var presenter: PinPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any button tap, because the handler reads the lateinit presenter, which
        // throws if it was never injected.
        getComponent(CommentPinListener::class.java).inject(this)
    }

    override fun getTheme(): Int = ThemeRes.commentPinDialog
    override fun getName() = "CommentPinDialogView"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val commentId = requireArguments().getLong("EXTRA_FIRST")
        val isModerator = requireArguments().getBoolean("EXTRA_SECOND")

        // The flag picks both the title and the positive button text; for example, true gives
        // pinTitleOn and pinMessageOn.
        val (titleResId, messageResId) = if (isModerator) {
            ResIds.pinTitleOn to ResIds.pinMessageOn
        } else {
            ResIds.pinTitleOff to ResIds.pinMessageOff
        }

        // With setCancelable(false), back presses and outside taps do not close it; the cancel
        // button only dismisses.
        return AlertDialog.Builder(requireContext(), theme)
                .setTitle(titleResId)
                .setPositiveButton(messageResId) { _, _ -> presenter.pin(commentId, isModerator) }
                .setNegativeButton(ResIds.cancel, null)
                .setCancelable(false)
                .create()
    }

}
