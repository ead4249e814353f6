/*
 * Forwards the URL argument to the presenter's openLink.
 */
package app.post.ui

internal class OpenLinkCallback(
    private val receiver: PostDetailPresenter
) : (String) -> Unit {
    override fun invoke(url: String) {
        receiver.openLink(url)
    }
}
