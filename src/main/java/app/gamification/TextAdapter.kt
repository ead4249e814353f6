package app.gamification

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.TextItemBinding
import delegate.BindingDelegate
import holder.ItemController

/**
 * Rows that show a plain string.
 */
class TextAdapter() :
    BindingDelegate<String, TextAdapter.TextViewHolder>() {
    override fun createHolder(parent: ViewGroup) = TextViewHolder(
        binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Keys by the string's hash, so equal strings share a key.
     */
    override fun key(value: String): String = value.hashCode().toString()

    inner class TextViewHolder(private val binding: TextItemBinding) :
        ItemController<String>(binding.root) {
        override fun bind(value: String) {
            binding.textView.text = value
        }
    }
}
