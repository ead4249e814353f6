/*
 * Passes the callback's String straight on to the presenter's updatePostTitle.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter

class SetPostTitleRef(private val receiver: NewPostPresenter) : (String) -> Unit {
    override fun invoke(p1: String) {
        return receiver.updatePostTitle(p1)
    }
}
