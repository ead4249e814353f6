/*
 * Shows plain strings as list rows by writing each value into a single text view.
 */
package app.gamification

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding4.TextItemBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class TextAdapter() :
    BindingDelegate<String, TextAdapter.TextViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) = TextViewHolder(
        binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Ids come from the string's hash code, so duplicate strings in one list share an id.
     */
    override fun getItemId(value: String): String = value.hashCode().toString()

    inner class TextViewHolder(private val binding: TextItemBinding) :
        ItemController<String>(binding.root) {
        override fun bind(value: String) {
            binding.textView.text = value
        }
    }
}
