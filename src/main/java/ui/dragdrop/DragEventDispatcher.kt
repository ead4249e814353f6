/*
 * Routes each drag event a view receives to the callback for its action, passing the view, the
 * dragged view and the raw event. The dragged view is the event's local state, the object given
 * when the drag was started, and it is null when that object is not a View.
 */
package ui.dragdrop

import android.view.DragEvent
import android.view.View

/**
 * Dispatches drag events to the given callbacks. Any callback may be left out.
 */
class DragEventDispatcher(
        private val onStarted: ((view: View, draggedView: View?, event: DragEvent) -> Unit)? = null,
        private val onEnded: ((view: View, draggedView: View?, event: DragEvent) -> Unit)? = null,
        private val onLocation: ((view: View, draggedView: View?, event: DragEvent) -> Unit)? = null,
        private val onDrop: ((view: View, draggedView: View?, event: DragEvent) -> Unit)? = null,
        private val onEntered: ((view: View, draggedView: View?, event: DragEvent) -> Unit)? = null,
        private val onExited: ((view: View, draggedView: View?, event: DragEvent) -> Unit)? = null
) : View.OnDragListener {
    override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
        val action = dragEvent.action
        val draggedView = dragEvent.localState as? View
        // Actions without a branch here, and callbacks left null, are silently skipped.
        when (action) {
            DragEvent.ACTION_DRAG_STARTED -> onStarted?.invoke(view, draggedView, dragEvent)
            DragEvent.ACTION_DRAG_ENDED -> onEnded?.invoke(view, draggedView, dragEvent)
            DragEvent.ACTION_DROP -> onDrop?.invoke(view, draggedView, dragEvent)
            DragEvent.ACTION_DRAG_LOCATION -> onLocation?.invoke(view, draggedView, dragEvent)
            DragEvent.ACTION_DRAG_ENTERED -> onEntered?.invoke(view, draggedView, dragEvent)
            DragEvent.ACTION_DRAG_EXITED -> onExited?.invoke(view, draggedView, dragEvent)
        }
        // Returning true for every event, DRAG_STARTED included, keeps this view subscribed to the
        // rest of the drag. A false result at STARTED would stop the later events, including the
        // drop.
        return true
    }
}
