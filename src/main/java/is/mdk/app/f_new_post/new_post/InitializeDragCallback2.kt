/*
 * Does the same as InitializeDragCallback: it hands a Long key to DragController.initializeDrag.
 */
package `is`.mdk.app.f_new_post.new_post

import drag.DragController
import kotlin.jvm.functions.Function1

internal class InitializeDragCallback2(
    private val dragController: DragController
) : Function1<Long, Unit> {

    override fun invoke(p1: Long) {
        dragController.initializeDrag(p1)
    }
}
