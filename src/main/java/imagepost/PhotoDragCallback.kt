/*
 * Lets photos be reordered by dragging, and reports each move from one adapter position to another
 * to the supplied callback. Long-press drag is off, and although swipe is reported as enabled, no
 * swipe direction is ever granted and onSwiped does nothing. A dragged item fades to 0.75 alpha
 * with a long-press haptic, and clearView restores full alpha.
 */
package imagepost

import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

internal class PhotoDragCallback(private val onMovePhoto: (from: Int, to: Int) -> Unit) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.animate()?.alpha(0.75f)?.start()
            viewHolder?.itemView?.apply {
                isHapticFeedbackEnabled = true
                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.animate().alpha(1f).start()
    }

    // The last item cannot be dragged.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        // With three items count is 2, so the item at position 2 gets zero flags and can neither
        // be picked up nor moved.
        val count = (recyclerView.adapter as PhotosAdapter).itemCount - 1
        if (viewHolder.adapterPosition == count) {
            return 0
        }
        // Drags are allowed in all four directions.
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
        // Moves between different view types, such as a photo and the add tile, are refused and
        // nothing is reported.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }
        onMovePhoto(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}
}
