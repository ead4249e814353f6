/*
 * Turns a no-argument callback into a call to the view's onDragFinished.
 */
package `is`.mdk.app.f_new_post.new_post

class DragFinishedRef(private val receiver: NewPostActivityView) : () -> Unit {
    override fun invoke() {
        return receiver.onDragFinished()
    }
}
