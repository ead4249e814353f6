/*
 * Binds a string as a search header row, setting the inflated root's text and giving it a fixed
 * background colour.
 */
package app.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding4.SearchHeaderBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import format.ColorRes
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class SearchHeaderAdapter : BindingDelegate<String, SearchHeaderAdapter.SearchHeaderViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): SearchHeaderViewHolder =
        SearchHeaderViewHolder(SearchHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The id is the string's hash plus a suffix, so equal titles share an id, and so would
     * different strings whose hashes collide.
     */
    override fun getItemId(data: String): String = data.hashCode().toString() + "SearchHeaderController"

    inner class SearchHeaderViewHolder(private val binding: SearchHeaderBinding) : ItemController<String>(binding.root) {

        override fun bind(title: String) {
            with(binding.root) {
                text = title
                // The colour is resolved through the item view's context and applied again on
                // every bind.
                setBackgroundColor(androidx.core.content.ContextCompat.getColor(itemView.context, ColorRes.searchHeaderBackground))
            }
        }
    }
}
