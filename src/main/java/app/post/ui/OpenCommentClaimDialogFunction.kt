/*
 * Hands a comment to the presenter to open its claim dialog, as a one-argument callback.
 */
package app.post.ui

import app.comment.Comment

class OpenCommentClaimDialogFunction(private val presenter: PostDetailPresenter) : Function1<Comment, Unit> {
    override operator fun invoke(comment: Comment) {
        presenter.openCommentClaimDialog(comment)
    }
}
