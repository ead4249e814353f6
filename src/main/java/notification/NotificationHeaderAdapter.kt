/*
 * Shows a notification section title as a single text row, binding the title string into the
 * inflated text view. Its item id joins a fixed prefix with the title's hash code, so equal titles
 * share an id and different titles can collide.
 */
package notification

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding5.SingleTextBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

internal class NotificationHeaderAdapter : BindingDelegate<String, NotificationHeaderAdapter.HeaderViewHolder>() {
    override fun getItemId(title: String): String {
        return "NotificationHeaderController ${title.hashCode()}"
    }

    inner class HeaderViewHolder(private val binding: SingleTextBinding) :
            ItemController<String>(binding.root) {
        override fun bind(title: String) {
            binding.textView.text = title
        }
    }

    /**
     * The row is inflated without being attached to the parent, which leaves the list to add it.
     */
    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(
                SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
