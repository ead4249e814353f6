/*
 * Edit field with the back-key handling that refuses every drag event, so nothing can be dragged
 * and dropped into it.
 */
package `is`.mdk.app.base_ui.widget.post

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent

class NonDraggableBackHandleEditText(context: Context, attr: AttributeSet?) : BackHandleEditText(context, attr) {

    override fun onDragEvent(event: DragEvent?): Boolean {
        return false
    }
}
