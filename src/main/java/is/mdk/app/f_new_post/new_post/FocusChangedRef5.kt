/*
 * Turns a (Long, Boolean) callback into the presenter's onMediaSelectionChanged and passes both
 * values straight through.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter

class FocusChangedRef5(private val receiver: NewPostPresenter) : (Long, Boolean) -> Unit {
    override fun invoke(p1: Long, p2: Boolean) {
        return receiver.onMediaSelectionChanged(p1, p2)
    }
}
