/*
 * Starts a drag for the given Long key by passing it to the DragController's initializeDrag.
 */
package `is`.mdk.app.f_new_post.new_post

import drag.DragController
import kotlin.jvm.functions.Function1

internal class InitializeDragCallback(
    private val dragController: DragController
) : Function1<Long, Unit> {

    override fun invoke(p1: Long) {
        dragController.initializeDrag(p1)
    }
}
