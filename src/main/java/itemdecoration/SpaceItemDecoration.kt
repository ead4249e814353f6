package itemdecoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a space between neighbouring items whose holders are of the class
 * [needAddSpaceBetweenItems]; the last [bottomLimit] items of the list get none below them.
 */
class SpaceItemDecoration(
    context: Context,
    private val bottomLimit: Int = 0,
    private val needAddSpaceBetweenItems: Class<out RecyclerView.ViewHolder>,
    spaceDp: Int = 8
) : RecyclerView.ItemDecoration() {

    private val space = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, spaceDp.toFloat(), context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view) ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        if (needAddSpaceBetweenItems.isInstance(holder) && position < count - bottomLimit) {
            outRect.bottom = space
        }
    }
}
