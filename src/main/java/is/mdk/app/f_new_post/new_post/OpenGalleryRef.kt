/*
 * Turns a no-argument callback into a call to the presenter's requestGalleryPermission.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter

class OpenGalleryRef(private val receiver: NewPostPresenter) : () -> Unit {
    override fun invoke() {
        receiver.requestGalleryPermission()
    }
}
