/*
 * Passes the String and Boolean unchanged to the presenter's setPlayingState and returns nothing.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter

class StopPlayerRef(private val receiver: NewPostPresenter) : (String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {
        return receiver.setPlayingState(p1, p2)
    }
}
