/*
 * Forwards a tapped media item and the view it came from to the presenter's comment gallery
 * opener.
 */
package app.post.ui

import android.view.View
import `in`.MediaItem

class OpenCommentGalleryFunction(private val presenter: PostDetailPresenter) : Function2<MediaItem, View, Unit> {
    override operator fun invoke(mediaItem: MediaItem, view: View) {
        presenter.openCommentGallery(mediaItem, view)
    }
}
