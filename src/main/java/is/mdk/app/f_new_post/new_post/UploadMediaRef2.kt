/*
 * Passes the media item and Boolean flag unchanged to the presenter's uploadMediaItem, as a
 * two-argument callback.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter
import mediacontrols.MediaItemUi

class UploadMediaRef2(private val receiver: NewPostPresenter) : (MediaItemUi, Boolean) -> Unit {
    override fun invoke(p1: MediaItemUi, p2: Boolean) {
        return receiver.uploadMediaItem(p1, p2)
    }
}
