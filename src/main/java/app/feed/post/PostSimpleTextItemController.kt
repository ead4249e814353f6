package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.MarkdownBinding
import `in`.MediaItem
import text.MarkdownClick as MarkdownLink

/**
 * Controller for Markdown text
 */
class PostSimpleTextItemController(
        val onLoadFinishedAction: (Boolean) -> Unit,
        private val onLinkClickListener: (MarkdownLink) -> Unit,
) : ru.surfstudio.android.easyadapter.controller.BindableItemController<MediaItem, PostSimpleTextItemController.SimpleTextViewHolder>() {

    // unique not null identifier for this item
    override fun getItemId(data: MediaItem): String {
        // Only the text is hashed, so two media items with equal text get the same key.
        return data.text.hashCode().toString() + "PostSimpleTextItemController"
    }

    // binds the given layout type and returns its holder
    override fun createViewHolder(parent: ViewGroup): SimpleTextViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MarkdownBinding.inflate(inflater, parent, false)
        return SimpleTextViewHolder(binding)
    }

    inner class SimpleTextViewHolder(private val binding: MarkdownBinding) :
            ru.surfstudio.android.easyadapter.holder.BindableViewHolder<MediaItem>(binding.getRoot()) {
        /**
         * Binds item data to the ui
         */
        override fun bind(data: MediaItem) {
            val text = data.text
            // full text, we can display a text right now
            binding.root.setMarkdown(text) { link ->
                onLinkClickListener(link)
            }
            // False is reported at once because markdown text is ready when bound, with no page
            // load to wait for.
            onLoadFinishedAction(false)
        }
    }

}
