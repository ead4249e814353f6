/*
 * Passes the Long given to the callback on to the view's onDragStarted.
 */
package `is`.mdk.app.f_new_post.new_post

class DragStartedRef(private val receiver: NewPostActivityView) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        return receiver.onDragStarted(p1)
    }
}
