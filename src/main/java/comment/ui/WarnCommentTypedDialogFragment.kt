/*
 * Confirmation dialog for loading a given comment into the draft. The comment arrives under
 * "EXTRA_FIRST", as written by WarnCommentTypedScreen. The positive button passes it to the
 * injected presenter's editCommentDraft, and the negative button only dismisses. Unlike the edit
 * warning, there is no path that clears the draft.
 */
package comment.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.comment.Comment
import app.post.ui.PostDetailPresenter
import dialog.BaseDialogFragment
import format.RocketStrings
import javax.inject.Inject
import listeners.ResultListener

class WarnCommentTypedDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var presenter: PostDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(ResultListener::class.java).onResult(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A hard cast, so missing arguments or a missing comment make dialog creation throw.
        val comment = arguments?.get("EXTRA_FIRST") as Comment
        return AlertDialog.Builder(context!!, theme)
                .setMessage(RocketStrings.warnCommentTypedMessage)
                .setPositiveButton(RocketStrings.dialogPositiveButton) { _, _ ->
                    presenter.editCommentDraft(comment)
                }
                .setNegativeButton(RocketStrings.dialogNegativeButton, null)
                .create()
    }

    override fun getName() = "WarnCommentTypedDialogFragment"
}
