/*
 * Sends the visibility flag it receives to the presenter's emitMediaItemLoadedEvent.
 */
package app.post.ui

internal class GalleryMediaLoadedCallback(
    private val receiver: PostDetailPresenter
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        receiver.emitMediaItemLoadedEvent(visible)
    }
}
