/*
 * Turns a no-argument callback into a call to the view's onDragCanceled.
 */
package `is`.mdk.app.f_new_post.new_post

class DragCanceledRef(private val receiver: NewPostActivityView) : () -> Unit {
    override fun invoke() {
        return receiver.onDragCanceled()
    }
}
