package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space after each item whose holder is a [targetHolder]: below it in a vertical list
 * ([orientation] VERTICAL), to its right in a horizontal one.
 */
class SpacingItemDecoration(
    context: Context,
    private val bottomSpacing: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val targetHolder: Class<out RecyclerView.ViewHolder>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view) ?: return
        if (!targetHolder.isInstance(holder)) return
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = bottomSpacing else outRect.right = bottomSpacing
    }
}
