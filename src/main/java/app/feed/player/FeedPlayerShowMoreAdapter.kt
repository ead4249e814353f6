/*
 * Extends the progress pagination adapter so that after the parent's x or y handling runs, any
 * holder that is Playable is stopped without animation.
 */
package app.feed.player

import androidx.recyclerview.widget.RecyclerView
import app.pagination.ProgressPaginationAdapter

class FeedPlayerShowMoreAdapter(onShowMoreListener: () -> Unit) :
    ProgressPaginationAdapter(onShowMoreListener) {

    override fun x(holder: RecyclerView.ViewHolder) {
        super.x(holder)
        if (holder is Playable) {
            holder.stop()
        }
    }

    override fun y(holder: RecyclerView.ViewHolder) {
        super.y(holder)
        if (holder is Playable) {
            holder.stop()
        }
    }

}
