/*
 * Shows a plain caption string as a list row. createViewHolder inflates the caption layout, and
 * bind writes the string into its text view.
 */
package app.board.items2

import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding5.CaptionTextBinding
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class TopicTitleController : BindingDelegate<String, TopicTitleController.TopicTitleViewHolder>() {
    inner class TopicTitleViewHolder(private val binding: CaptionTextBinding) :
        ItemController<String>(binding.root) {

        override fun bind(topic: String) {
            binding.textView.text = topic
        }
    }

    override fun createViewHolder(parent: ViewGroup): TopicTitleViewHolder {
        val binding = CaptionTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicTitleViewHolder(binding)
    }

    /**
     * The key comes from the string's hash code, so equal captions, such as two "News" headings,
     * share a key.
     */
    override fun getItemId(topic: String) = "TopicTitleController${topic.hashCode()}"

    private companion object
}
