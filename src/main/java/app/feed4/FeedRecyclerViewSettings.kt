/*
 * Holds the layout manager, visible-range meter, invisible-item flag and four paddings used to set
 * up a feed RecyclerView, with value equality, hashing and text written by hand over all seven
 * fields.
 */
package app.feed4

import androidx.recyclerview.widget.RecyclerView
import app.visibleitems.VisibleRange

/**
 * paddingTop is the only var, so changing it alters equals and hashCode. An instance changed after
 * being put in a hash-based set or map as a key may no longer be found there.
 */
class FeedRecyclerViewSettings(
    val layoutManager: RecyclerView.LayoutManager,
    val visibleRangeMeter: VisibleRange,
    val hasInvisibleItem: Boolean = true,
    val paddingStart: Int = 0,
    var paddingTop: Int = 0,
    val paddingEnd: Int = 0,
    val paddingBottom: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedRecyclerViewSettings) return false

        // The layout manager and meter use their own equals, which for types that do not override
        // it means identity.
        if (layoutManager != other.layoutManager) return false
        if (visibleRangeMeter != other.visibleRangeMeter) return false
        if (hasInvisibleItem != other.hasInvisibleItem) return false
        if (paddingStart != other.paddingStart) return false
        if (paddingTop != other.paddingTop) return false
        if (paddingEnd != other.paddingEnd) return false
        if (paddingBottom != other.paddingBottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = layoutManager.hashCode()
        result = 31 * result + visibleRangeMeter.hashCode()
        // The flag adds 1 or 0, folded in with the usual multiply-by-31 chain.
        result = 31 * result + (if (hasInvisibleItem) 1 else 0)
        result = 31 * result + paddingStart
        result = 31 * result + paddingTop
        result = 31 * result + paddingEnd
        result = 31 * result + paddingBottom
        return result
    }

    /**
     * Lists every field in declaration order.
     */
    override fun toString(): String {
        return "FeedRecyclerViewSettingsBundle(" +
                "layoutManager=$layoutManager, " +
                "visibleRangeMeter=$visibleRangeMeter, " +
                "hasInvisibleItem=$hasInvisibleItem, " +
                "paddingStart=$paddingStart, " +
                "paddingTop=$paddingTop, " +
                "paddingEnd=$paddingEnd, " +
                "paddingBottom=$paddingBottom" +
                ")"
    }


}
