/*
 * Spaces the tiles from one dimension: full spacing on the outer left of the first item and the
 * outer right of the last, a quarter on inner sides, and half above and below.
 */
package imagepost

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import resources.Dimens

internal class PhotoSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spacing = parent.resources.getDimensionPixelOffset(Dimens.spacing)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as PhotosAdapter

        outRect.apply {
            // With spacing 16 px the first item gets left 16 and right 4, so neighbours sit 8
            // apart, with top and bottom 8.
            left = if (position == 0) spacing else spacing / 4
            top = spacing / 2
            right = if (position == adapter.itemCount - 1) spacing else spacing / 4
            bottom = spacing / 2
        }
    }
}
