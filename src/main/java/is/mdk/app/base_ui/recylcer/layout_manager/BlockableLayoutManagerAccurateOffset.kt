package `is`.mdk.app.base_ui.recylcer.layout_manager

import androidx.recyclerview.widget.RecyclerView

class BlockableLayoutManagerAccurateOffset(
    spanCount: Int,
    orientation: Int
) : BlockableStaggeredGridLayoutManager(spanCount, orientation) {

    /**
     * Caches the heights of laid-out children, keyed by adapter position.
     */
    private val itemHeights: MutableMap<Int, Int> = mutableMapOf()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        val firstChild = getChildAt(0) ?: return 0
        val firstChildPosition = getPosition(firstChild)
        // Offset inside the first child plus the cached heights of the items above it
        var scrolled = -firstChild.y.toInt()
        for (i in 0 until firstChildPosition) {
            scrolled += itemHeights[i] ?: 0
        }
        return scrolled
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Kept across layouts, so items scrolled above the first child still count; a position laid
        // out again overwrites its height.
        for (i in 0 until childCount) {
            val current = getChildAt(i) ?: return
            itemHeights[getPosition(current)] = current.height
        }
    }
}
