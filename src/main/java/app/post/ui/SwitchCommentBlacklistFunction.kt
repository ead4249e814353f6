/*
 * Passes a comment and a blocked state to the presenter, which switches the blacklist status of
 * the comment's author.
 */
package app.post.ui

import app.comment.Comment

class SwitchCommentBlacklistFunction(private val presenter: PostDetailPresenter) : Function2<Comment, Boolean, Unit> {
    override operator fun invoke(comment: Comment, isBlocked: Boolean) {
        presenter.switchCommentAuthorBlacklistStatus(comment, isBlocked)
    }
}
