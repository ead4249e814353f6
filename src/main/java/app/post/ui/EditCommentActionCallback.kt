/*
 * Forwards a comment and its list position to the fragment view's handleEditCommentAction.
 */
package app.post.ui

import app.comment.Comment

internal class EditCommentActionCallback(
    private val receiver: PostFragmentView
) : (Comment, Int) -> Unit {
    override fun invoke(comment: Comment, position: Int) {
        receiver.handleEditCommentAction(comment, position)
    }
}
