/*
 * Passes the Long from the callback on to the presenter's removeMedia.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter

class RemoveMediaItemRef3(private val receiver: NewPostPresenter) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        receiver.removeMedia(p1)
    }
}
