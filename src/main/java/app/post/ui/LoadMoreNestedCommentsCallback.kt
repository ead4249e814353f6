/*
 * Asks the presenter to load more nested comments for the given comment id.
 */
package app.post.ui

internal class LoadMoreNestedCommentsCallback(
    private val receiver: PostDetailPresenter
) : (Long) -> Unit {
    override fun invoke(commentId: Long) {
        receiver.loadMoreNestedComments(commentId)
    }
}
