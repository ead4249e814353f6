package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing after each row whose holder is a [decorationClass]: below it in a vertical list
 * ([orientation] VERTICAL), after it in a horizontal one.
 */
class SpacingDecoration(
    context: Context,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val decorationClass: Class<*>,
    spacingDp: Int = 8
) : RecyclerView.ItemDecoration() {

    private val spacing = (spacingDp * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!decorationClass.isInstance(parent.getChildViewHolder(view))) return
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = spacing else outRect.right = spacing
    }
}
