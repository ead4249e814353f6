/*
 * Turns a no-argument callback into a call to the presenter's requestVideoPermission.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter

class OpenVideoPickerRef(private val receiver: NewPostPresenter) : () -> Unit {
    override fun invoke() {
        receiver.requestVideoPermission()
    }
}
