package drag

import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dragdrop.BorderDragTarget

/**
 * Moves the post editor's paragraphs by drag and drop over its list. A paragraph's long press starts the drag
 * ([initializeDrag]); over another paragraph the drop place is before it (its upper half) or after it (its lower
 * half); a drop there moves the dragged paragraph, a drop elsewhere or a drag that ends without a drop cancels it.
 */
class DragController(
    private val recyclerView: RecyclerView,
    private val onDragStarted: (Long) -> Unit,
    private val onDragged: (Long, Boolean) -> Unit,
    private val onDragFinished: () -> Unit,
    private val onDragCanceled: () -> Unit,
) : View.OnDragListener {

    private var dragging = false
    private var dropped = false

    init {
        recyclerView.setOnDragListener(this)
    }

    fun initializeDrag(id: Long) {
        dragging = true
        dropped = false
        onDragStarted(id)
    }

    override fun onDrag(view: View, event: DragEvent): Boolean {
        if (!dragging) return false
        when (event.action) {
            DragEvent.ACTION_DRAG_LOCATION -> markTarget(event.x, event.y)
            DragEvent.ACTION_DROP -> if (markTarget(event.x, event.y)) {
                dropped = true
                onDragFinished()
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                dragging = false
                if (!dropped) onDragCanceled()
            }
        }
        return true
    }

    /** Reports the paragraph under the point and whether the point is in its upper half; false if none is. */
    private fun markTarget(x: Float, y: Float): Boolean {
        val child = recyclerView.findChildViewUnder(x, y) ?: return false
        val target = recyclerView.getChildViewHolder(child) as? BorderDragTarget ?: return false
        onDragged(target.dragItemId, y < child.top + child.height / 2f)
        return true
    }
}
