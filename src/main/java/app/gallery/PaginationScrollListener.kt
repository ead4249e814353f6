/*
 * Scroll listener that calls the registered onLoadMore callback when a downward scroll brings the
 * end of the grid near. After a call, the loading flag blocks further calls until resetLoading is
 * invoked.
 */
package app.gallery

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(
    private val layoutManager: GridLayoutManager
) : RecyclerView.OnScrollListener() {

    /**
     * Five rows of items, fixed at construction; with 3 spans it is 15, so with 100 items a call
     * fires once the last visible position reaches 85.
     */
    private var visibleThreshold = 5 * layoutManager.spanCount
    private var lastVisiblePosition = 0
    private var totalItemCount = 0
    private var loading = false
    private var enabled = false

    private var onLoadMore: () -> Unit = {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (dy <= 0) return

        totalItemCount = layoutManager.itemCount
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        // Asks for the next page once the end of the list comes within the threshold
        if (!enabled && !loading && totalItemCount <= lastVisiblePosition + visibleThreshold) {
            this.onLoadMore()
            loading = true
        }
    }

    fun setEnabled(enabled: Boolean = true) {
        this.enabled = enabled
    }

    fun resetLoading() {
        loading = false
    }

    fun setOnLoadMore(onLoadMore: () -> Unit) {
        this.onLoadMore = onLoadMore
    }

}
