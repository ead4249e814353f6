/*
 * Answers VisibleRange queries for a StaggeredGridLayoutManager by collapsing its per-span
 * positions to one value: the smallest for a first position, the largest for a last.
 */
package app.visibleitems

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredVisibleRange(
    private val layoutManager: StaggeredGridLayoutManager,
    private val useFullRange: Boolean
) : VisibleRange() {

    override fun shouldUseFullRange(): Boolean {
        return useFullRange
    }

    override fun findFirstCompletelyVisible(): Int {
        // Passing null makes the layout manager allocate a fresh array.
        return firstPosition(layoutManager.findFirstCompletelyVisibleItemPositions(null))
    }

    override fun findLastCompletelyVisible(): Int {
        return lastPosition(layoutManager.findLastCompletelyVisibleItemPositions(null))
    }

    override fun findFirstVisible(): Int {
        return firstPosition(layoutManager.findFirstVisibleItemPositions(null))
    }

    override fun findLastVisible(): Int {
        return lastPosition(layoutManager.findLastVisibleItemPositions(null))
    }

    private fun firstPosition(positions: IntArray): Int {
        // Spans [3, -1] give -1, and an empty array gives 0.
        return positions.minOrNull() ?: 0
    }

    private fun lastPosition(positions: IntArray): Int {
        return positions.maxOrNull() ?: 0
    }
}
