/*
 * Shows date headers in a list: each item is a plain string written into a single text view.
 */
package app.balance2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.LinearTextBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as ItemControllerHeader
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class DateAdapter : ItemControllerHeader<String, DateAdapter.DateViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): DateViewHolder {
        val binding = LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding)
    }

    /**
     * The id is the string's hash code, so two headers with equal text share an id.
     */
    override fun getItemId(item: String): String {
        return item.hashCode().toString()
    }

    inner class DateViewHolder(private val binding: LinearTextBinding) :
        ItemController<String>(binding.root) {
        /**
         * Only the text is set; the header has no click handling.
         */
        override fun bind(date: String) {
            binding.textView.text = date

        }
    }
}
