/*
 * Wraps the presenter's comment deletion as a one-argument callback taking the comment.
 */
package app.post.ui

import app.comment.Comment

class DeleteCommentFunction(private val presenter: PostDetailPresenter) : Function1<Comment, Unit> {
    override operator fun invoke(comment: Comment) {
        presenter.deleteComment(comment)
    }
}
