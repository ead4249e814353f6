/*
 * Forwards a media item and the view it came from to the presenter's openCommentGallery.
 */
package app.post.ui

import android.view.View
import `in`.MediaItem

internal class OpenCommentGalleryCallback(
    private val receiver: PostDetailPresenter
) : (MediaItem, View) -> Unit {
    override fun invoke(mediaItem: MediaItem, view: View) {
        receiver.openCommentGallery(mediaItem, view)
    }
}
