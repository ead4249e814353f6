/*
 * Confirmation dialog shown before the comment draft is replaced. It reads an optional Comment
 * under "EXTRA_FIRST", which WarnCommentEditScreen writes. On the positive button it either loads
 * that comment into the draft through the injected presenter or clears the draft. The negative
 * button only dismisses.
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

class WarnCommentEditDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var presenter: PostDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(ResultListener::class.java).onError(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val comment = arguments?.get("EXTRA_FIRST") as? Comment
        // context!! throws if the dialog is built while the fragment is detached.
        return AlertDialog.Builder(context!!, theme)
                .setMessage(RocketStrings.warnCommentEditMessage)
                .setPositiveButton(RocketStrings.dialogPositiveButton) { _, _ ->
                    comment?.also {
                        // also returns the non-null comment, so clearCommentDraft runs only when
                        // no comment was passed.
                        presenter.editCommentDraft(it)
                    } ?: presenter.clearCommentDraft()
                }
                .setNegativeButton(RocketStrings.dialogNegativeButton, null)
                .create()
    }

    override fun getName() = "WarnCommentEditDialogFragment"
}
