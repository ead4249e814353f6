/*
 * Forwards a comment to the presenter's pin action as a one-argument callback.
 */
package app.post.ui

import app.comment.Comment

class PinCommentFunction(private val presenter: PostDetailPresenter) : Function1<Comment, Unit> {
    override operator fun invoke(comment: Comment) {
        presenter.pinComment(comment)
    }
}
