/*
 * Turns a no-argument callback into a call to the presenter's addTextMediaFromList with null.
 */
package `is`.mdk.app.f_new_post.new_post

import app.newpost.NewPostPresenter

class AddNewParagraphRef(private val receiver: NewPostPresenter) : () -> Unit {
    override fun invoke() {
        receiver.addTextMediaFromList(null)
    }
}
