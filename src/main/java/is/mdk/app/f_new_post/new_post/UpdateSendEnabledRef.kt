/*
 * Turns a no-argument callback into a call to the presenter's refreshPost.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter

class UpdateSendEnabledRef(private val receiver: NewPostPresenter) : () -> Unit {
    override fun invoke() {
        return receiver.refreshPost()
    }
}
