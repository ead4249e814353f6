/*
 * Spaces the cells of a three-column grid, splitting each horizontal gap between neighbouring
 * cells and adding top spacing from the second row on.
 */
package app.gallery

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import view.pxFromDp

class GalleryGridSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spacing = 1.5f.pxFromDp(parent.context)
        // Spreads the spacing evenly over the columns of the grid
        outRect.left = position % SPAN_COUNT * spacing / SPAN_COUNT
        // With 6 px of spacing, columns 0, 1, 2 get left 0, 2, 4 and right 4, 2, 0, so every gap
        // between cells is 6 px.
        outRect.right = spacing - (position % SPAN_COUNT + 1) * spacing / SPAN_COUNT
        if (position >= SPAN_COUNT) {
            outRect.top = spacing
        }
    }

    companion object {
        private const val SPAN_COUNT = 3
    }
}
