/*
 * Sets up a vertical list at construction: a LinearLayoutManager is installed and this pagination
 * adapter attached, with the show-more callback passed on to PaginationAdapter.
 */
package app.balance2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pagination.PaginationAdapter

class LoadMoreAdapter(recyclerView: RecyclerView, onShowMoreListener: () -> Unit) :
    PaginationAdapter(onShowMoreListener) {
    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }
}
