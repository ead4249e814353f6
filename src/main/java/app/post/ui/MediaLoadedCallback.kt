/*
 * Forwards the visibility flag to the presenter's emitMediaItemLoadedEvent.
 */
package app.post.ui

internal class MediaLoadedCallback(
    private val receiver: PostDetailPresenter
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        receiver.emitMediaItemLoadedEvent(visible)
    }
}
