/*
 * Passes the Long given to the callback on to the drag controller's initializeDrag.
 */
package `is`.mdk.app.f_new_post.new_post

import drag.DragController

class InitializeDragRef3(private val receiver: DragController) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        return receiver.initializeDrag(p1)
    }
}
