/*
 * Supplies a view holder for a position. The cached implementation keeps one holder and asks the
 * adapter for a new one only on a type change, so consecutive positions share an instance.
 */
package app.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ViewHolderFactory {

    fun getViewHolder(position: Int): RecyclerView.ViewHolder?

    class CachedViewHolderFactory(

        private var recyclerView: RecyclerView? = null
    ) : ViewHolderFactory {

        private var cachedViewHolder: RecyclerView.ViewHolder? = null
        // Starts at -1, so the first lookup with any real view type creates a holder.
        private var cachedViewType: Int? = -1

        // A new view holder is created only when the item view type changes.
        override fun getViewHolder(position: Int): RecyclerView.ViewHolder? {
            // Types 0, 0, 1 give create, reuse, create. With no view or adapter, both sides become
            // null and null is returned.
            if (cachedViewType != recyclerView?.adapter?.getItemViewType(position)) {
                cachedViewType = recyclerView?.adapter?.getItemViewType(position)
                // The holder gets the RecyclerView's own parent as its parent and is not bound
                // here.
                cachedViewHolder = recyclerView?.adapter?.createViewHolder(
                    recyclerView?.parent as ViewGroup,
                    cachedViewType ?: 0
                )
            }
            return cachedViewHolder
        }

        fun updateRecyclerView(recyclerView: RecyclerView?) {
            this.recyclerView = recyclerView
        }
    }
}
