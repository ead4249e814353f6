/*
 * Makes the pagination adapter stop any Playable holder, without animation, once the base handling
 * has run for a view detached from the window or a recycled holder.
 */
package app.feed.player

import androidx.recyclerview.widget.RecyclerView
import app.pagination.PaginationAdapter

class PlayerShowMoreAdapter(onShowMoreListener: () -> Unit) :
    PaginationAdapter(onShowMoreListener) {

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is Playable) {
            holder.stop()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is Playable) {
            holder.stop()
        }
    }

}
