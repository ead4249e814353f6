package app.pagination

import androidx.recyclerview.widget.RecyclerView
import app.listener.Listener

open class ProgressPaginationAdapter(
    onShowMoreListener: () -> Unit
) : PaginationAdapter(onShowMoreListener) {

    /**
     * Holders implementing Listener are refreshed each time they pass through onViewRecycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? Listener)?.let {
            it.onRefresh()
        }
    }

}
