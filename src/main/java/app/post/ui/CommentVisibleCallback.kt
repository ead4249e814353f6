/*
 * Takes no arguments and calls the presenter's handleCommentBecameVisible when invoked.
 */
package app.post.ui

internal class CommentVisibleCallback(
    private val receiver: PostDetailPresenter
) : () -> Unit {
    override fun invoke() {
        receiver.handleCommentBecameVisible()
    }
}
