/*
 * Reserves dividerHeight px beneath each row whose holder is a viewHolderClass instance, then
 * paints the divider drawable into that gap. Both overrides test rows through hasDivider, so the
 * gaps and the drawing cover the same rows.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable [dividerDrawableRes], [dividerHeight] px high and indented by [marginStart],
 * under each item whose holder is of the class [viewHolderClass].
 */
class ListDividerDecoration(
    context: Context,
    @DrawableRes dividerDrawableRes: Int,
    private val marginStart: Int = 0,
    private val dividerHeight: Int = 1,
    private val viewHolderClass: Class<out RecyclerView.ViewHolder>
) : RecyclerView.ItemDecoration() {

    /**
     * If the resource yields no drawable this is null; onDraw then paints nothing, though the gap
     * is still reserved.
     */
    private val divider = ContextCompat.getDrawable(context, dividerDrawableRes)

    private fun hasDivider(view: View, parent: RecyclerView) =
        viewHolderClass.isInstance(parent.getChildViewHolder(view))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(view, parent)) outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // For example, paddingLeft 0, marginStart 72, width 1080, paddingRight 0, child.bottom
            // 200 and height 1 give the bounds 72,200 to 1080,201, which is exactly the strip the
            // offset reserved.
            drawable.setBounds(parent.paddingLeft + marginStart, child.bottom, parent.width - parent.paddingRight, child.bottom + dividerHeight)
            drawable.draw(c)
        }
    }
}
