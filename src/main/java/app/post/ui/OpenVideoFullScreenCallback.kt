/*
 * Forwards the given URL to the presenter's openVideoFullScreen.
 */
package app.post.ui

internal class OpenVideoFullScreenCallback(
    private val receiver: PostDetailPresenter
) : (String) -> Unit {
    override fun invoke(url: String) {
        receiver.openVideoFullScreen(url)
    }
}
