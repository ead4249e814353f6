/*
 * Passes the given comment to the presenter's openCommentClaimDialog when invoked.
 */
package app.post.ui

import app.comment.Comment

internal class OpenCommentClaimDialogCallback(
    private val receiver: PostDetailPresenter
) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        receiver.openCommentClaimDialog(comment)
    }
}
