/*
 * Hands the given comment to the presenter's deleteComment when invoked.
 */
package app.post.ui

import app.comment.Comment

internal class DeleteCommentCallback(
    private val receiver: PostDetailPresenter
) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        receiver.deleteComment(comment)
    }
}
