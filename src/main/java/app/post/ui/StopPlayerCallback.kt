/*
 * Forwards a player tag and focus flag to the presenter's stopPlayer.
 */
package app.post.ui

internal class StopPlayerCallback(
    private val receiver: PostDetailPresenter
) : (String, Boolean) -> Unit {
    override fun invoke(tag: String, hasFocus: Boolean) {
        receiver.stopPlayer(tag, hasFocus)
    }
}
