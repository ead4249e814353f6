/*
 * Forwards a comment and a local flag to the presenter's switchCommentAuthorBlacklistStatus.
 */
package app.post.ui

import app.comment.Comment

internal class SwitchCommentBlacklistCallback(
    private val receiver: PostDetailPresenter
) : (Comment, Boolean) -> Unit {

    override fun invoke(comment: Comment, localFlag: Boolean) {
        receiver.switchCommentAuthorBlacklistStatus(comment, localFlag)
    }
}
