package app.pagination

import androidx.recyclerview.widget.RecyclerView
import app.listener.Listener

open class ProgressPaginationAdapter(
    onShowMoreListener: () -> Unit
) : PaginationAdapter(onShowMoreListener) {

    /**
     * Holders implementing Listener are refreshed each time they pass through y.
     */
    override fun y(holder: RecyclerView.ViewHolder) {
        super.y(holder)
        (holder as? Listener)?.let {
            it.onRefresh()
        }
    }

}
