package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a space of the dimension [bottomDp] below each item from [startPosition] on whose holder is
 * of the class [classType].
 */
class ListItemDecoration(
    context: Context,
    @DimenRes bottomDp: Int,
    private val startPosition: Int = 0,
    private val classType: Class<out RecyclerView.ViewHolder>
) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(bottomDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view) ?: return
        val position = holder.bindingAdapterPosition
        if (position >= startPosition && classType.isInstance(holder)) outRect.bottom = space
    }
}
