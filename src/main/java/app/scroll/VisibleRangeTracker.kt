/*
 * Picks a visible-range helper that matches the RecyclerView's layout manager. Once a callback is
 * set, it listens to scroll events and reports the list of visible positions only when that list
 * differs from the last one reported. Calling setOnRangeChanged again replaces both the callback
 * and the scroll listener, and detachListener removes the current listener from the RecyclerView.
 */
package app.scroll

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.visibleitems.LinearVisibleRange
import app.visibleitems.PartialVisibleRange
import app.visibleitems.StaggeredVisibleRange
import app.visibleitems.VisibleRange
import format.DimenRes

class VisibleRangeTracker(
    private val recyclerView: RecyclerView,
    private val showEdges: Boolean
) {

    private val context: Context get() = recyclerView.context

    /**
     * The last positions reported; it starts empty, so an empty range is never dispatched before a
     * non-empty one.
     */
    private val visibleItems = mutableListOf<Int>()
    private var onRangeChanged: (List<Int>) -> Unit = {}
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * This is null for any other layout manager, and then scroll events report nothing because
     * onScrolled returns early.
     */
    private val helper: VisibleRange? = when (val lm = recyclerView.layoutManager) {
        // GridLayoutManager is a LinearLayoutManager too, so it has to be matched first
        is GridLayoutManager -> LinearVisibleRange(lm, showEdges)
        is LinearLayoutManager -> PartialVisibleRange(
            lm,
            context.resources.getDimensionPixelOffset(DimenRes.visibleRangeOffset).toFloat()
        )

        is StaggeredGridLayoutManager -> StaggeredVisibleRange(lm, showEdges)
        else -> null
    }

    fun getHelper(): VisibleRange? = helper

    fun detachListener() {
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
    }

    fun setOnRangeChanged(visibleRangeChangeListener: (visibleRange: List<Int>) -> Unit) {
        onRangeChanged = visibleRangeChangeListener

        // The old listener is removed first so that repeated calls don't leave several listeners
        // dispatching on each scroll.
        detachListener()

        scrollListener = createScrollListener().also {
            recyclerView.addOnScrollListener(it)
        }
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                dispatchRange(getHelper()?.getVisibleRange() ?: return)
            }
        }
    }

    private fun dispatchRange(visibleItems: IntRange) {
        val newItems = visibleItems.toList()
        // For example, scrolling while 3..7 stays visible gives the same list and skips the
        // callback, but moving to 4..8 refills the stored list and reports it.
        if (this.visibleItems != newItems) {
            this.visibleItems.clear()
            this.visibleItems.addAll(newItems)
            onRangeChanged.invoke(newItems)
        }
    }
}
