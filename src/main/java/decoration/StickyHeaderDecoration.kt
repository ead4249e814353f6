package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Once the list's header row has scrolled away (the top row is a row of [holderClass]), keeps a header band of the
 * [layoutRes] drawable pinned over the top of the list, [offset] px from its top edge.
 */
class StickyHeaderDecoration(
    context: Context,
    @DrawableRes layoutRes: Int,
    private val offset: Int,
    private val holderClass: Class<out RecyclerView.ViewHolder>
) : RecyclerView.ItemDecoration() {

    private val header: Drawable? = ContextCompat.getDrawable(context, layoutRes)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        if (!holderClass.isInstance(parent.getChildViewHolder(top))) return
        header?.apply {
            setBounds(parent.paddingLeft, offset, parent.width - parent.paddingRight, offset + intrinsicHeight.coerceAtLeast(0))
            draw(canvas)
        }
    }
}
