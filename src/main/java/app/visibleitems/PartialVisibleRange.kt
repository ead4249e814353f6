package app.visibleitems

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Computes the visible item range, counting an edge item as visible only when enough of it is shown.
 * First element:   visible when item.y > -fraction
 * Last element:    visible when item.y + item.height - fraction < layoutManager.height
 * The fraction is a quarter of the item height, kept between threshold and 2 * threshold.
 *
 * @property layoutManager layoutManager used to find the visible items
 * @property threshold lower bound of the fraction
 *
 * */
class PartialVisibleRange(
    val layoutManager: LinearLayoutManager,
    private val threshold: Float
) : VisibleRange() {

    /**
     * Upper bound for the edge fraction; e.g. threshold 10 keeps the fraction in 10..20.
     */
    private val doubledThreshold = threshold * 2
    /**
     * Always true, so getVisibleRange always runs the computeRange override below.
     */
    private val useFullRange: Boolean = true

    override fun shouldUseFullRange(): Boolean {
        return useFullRange
    }

    override fun computeRange(): IntRange {
        var toFirstChild = 0
        var fromLastChild = 0
        var firstVisiblePosition: Int = findFirstVisible()
        var lastVisiblePosition: Int = findLastVisible()

        // A single visible item, or an empty list with both ends NO_POSITION, is returned as is
        // without measuring views.
        if (firstVisiblePosition == lastVisiblePosition)
            return IntRange(firstVisiblePosition, lastVisiblePosition)

        val firstVisibleChild: View? = layoutManager.findViewByPosition(firstVisiblePosition)
        val lastVisibleChild: View? = layoutManager.findViewByPosition(lastVisiblePosition)

        if (firstVisibleChild != null) {
            val visibilityFraction = getVisibilityFraction(firstVisibleChild)
            // The first child counts when at most the fraction of it is scrolled above the top;
            // e.g. fraction 20 accepts y = -15.
            if (firstVisibleChild.y > -visibilityFraction) toFirstChild = 1 else toFirstChild = 0
        } else {
            toFirstChild = 0
        }

        if (lastVisibleChild != null) {
            val visibilityFraction = getVisibilityFraction(lastVisibleChild)
            // The last child counts when at most the fraction of it extends below the bottom edge.
            if (lastVisibleChild.y + lastVisibleChild.height - visibilityFraction < layoutManager.height) fromLastChild = 1 else fromLastChild = 0
        }

        // An edge item that is not shown enough falls back to the completely visible position,
        // which may be NO_POSITION.
        if (toFirstChild == 0) {
            firstVisiblePosition = findFirstCompletelyVisible()
        }

        if (fromLastChild == 0) {
            lastVisiblePosition = findLastCompletelyVisible()
        }

        // If one end became NO_POSITION, it copies the other end so the range holds one item
        // instead of starting at -1.
        if (firstVisiblePosition >= 0 || lastVisiblePosition >= 0) {
            // An end of 0 is a valid position too, so it is copied over a NO_POSITION end.
            if (firstVisiblePosition < 0) firstVisiblePosition = lastVisiblePosition
            if (lastVisiblePosition < 0) lastVisiblePosition = firstVisiblePosition
        }

        return IntRange(firstVisiblePosition, lastVisiblePosition)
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

    private fun getVisibilityFraction(view: View): Float {
        // A quarter of the item height; e.g. a 100 px item gives 25, clamped to
        // threshold..2*threshold.
        val fraction = view.height / 4f
        return when {
            fraction < threshold -> threshold
            fraction > doubledThreshold -> doubledThreshold
            else -> fraction
        }
    }
}
