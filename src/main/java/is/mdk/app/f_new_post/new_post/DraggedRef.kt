/*
 * Turns a (Long, Boolean) callback into the presenter's updateMediaFlag, passing both values
 * unchanged.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter

class DraggedRef(private val receiver: NewPostPresenter) : (Long, Boolean) -> Unit {
    override fun invoke(p1: Long, p2: Boolean) {
        return receiver.updateMediaFlag(p1, p2)
    }
}
