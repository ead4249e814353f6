/*
 * Passes the single Boolean from the callback on to the presenter's updatePostTypeButtons.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter

class HeaderFocusChangedRef(private val receiver: NewPostPresenter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        return receiver.updatePostTypeButtons(p1)
    }
}
