/*
 * Forwards a comment and its local position to the presenter's setCommentForReply.
 */
package app.post.ui

import app.comment.Comment

internal class SetCommentForReplyCallback(
    private val receiver: PostDetailPresenter
) : (Comment, Int) -> Unit {
    override fun invoke(comment: Comment, localPosition: Int) {
        receiver.setCommentForReply(comment, localPosition)
    }
}
