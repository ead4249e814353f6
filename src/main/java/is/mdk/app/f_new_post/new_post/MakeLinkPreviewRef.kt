/*
 * Turns a one-argument callback into the presenter's replaceMedia and passes the media item
 * through unchanged.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter
import mediacontrols.MediaItemUi

class MakeLinkPreviewRef(private val receiver: NewPostPresenter) : (MediaItemUi) -> Unit {
    override fun invoke(p1: MediaItemUi) {
        return receiver.replaceMedia(p1)
    }
}
