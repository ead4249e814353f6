/*
 * Exposes the presenter's comment-became-visible handler as a no-argument callback.
 */
package app.post.ui

class CommentVisibleFunction(private val presenter: PostDetailPresenter) : Function0<Unit> {
    override operator fun invoke() {
        presenter.handleCommentBecameVisible()
    }
}
