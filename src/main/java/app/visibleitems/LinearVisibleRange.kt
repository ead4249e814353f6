/*
 * Answers VisibleRange position queries with LinearLayoutManager lookups; useFullRange decides
 * whether the base class uses computeRange or the partly visible bounds. computeRange prefers
 * completely visible items and falls back to the bounds when none is fully shown.
 */
package app.visibleitems

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearVisibleRange(
    private val layoutManager: LinearLayoutManager,
    private val useFullRange: Boolean
) : VisibleRange() {

    override fun shouldUseFullRange(): Boolean {
        return useFullRange
    }

    override fun findFirstCompletelyVisible(): Int {
        return layoutManager.findFirstCompletelyVisibleItemPosition()
    }

    override fun findLastCompletelyVisible(): Int {
        return layoutManager.findLastCompletelyVisibleItemPosition()
    }

    override fun findFirstVisible(): Int {
        return layoutManager.findFirstVisibleItemPosition()
    }

    override fun findLastVisible(): Int {
        return layoutManager.findLastVisibleItemPosition()
    }

    override fun computeRange(): IntRange {
        val fullRange = IntRange(findFirstCompletelyVisible(), findLastCompletelyVisible())
        // -1..-1 passes this check, and so does an empty range where first exceeds last, because
        // all is true on no elements.
        return if (fullRange.all { it == RecyclerView.NO_POSITION }) {
            // No item is completely visible: use the visible range when it holds a single item
            val boundsRange = computeBoundsRange()
            when {
                // Example: bounds 4..5 return -1..-1, bounds 4..4 return 4..4.
                boundsRange.first != boundsRange.last -> fullRange
                else -> boundsRange
            }
        } else fullRange
    }
}
