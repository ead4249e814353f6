/*
 * Hands a comment and its list position to the presenter so it becomes the reply target.
 */
package app.post.ui

import app.comment.Comment

class SetCommentForReplyFunction(private val presenter: PostDetailPresenter) : Function2<Comment, Int, Unit> {
    override operator fun invoke(comment: Comment, position: Int) {
        presenter.setCommentForReply(comment, position)
    }
}
