/*
 * Passes the given URL to the presenter's openLink when invoked.
 */
package app.post.ui

internal class CommentOpenLinkCallback(
    private val receiver: PostDetailPresenter
) : (String) -> Unit {
    override fun invoke(url: String) {
        receiver.openLink(url)
    }
}
