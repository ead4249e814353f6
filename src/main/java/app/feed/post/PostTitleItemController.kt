package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding3.TextBinding

/**
 * Controller for Post title
 */
class PostTitleItemController(val onLoadFinishedAction: (Boolean) -> Unit) :
        ru.surfstudio.android.easyadapter.controller.BindableItemController<String, PostTitleItemController.TitleViewHolder>() {

    // unique not null identifier for this item
    override fun getItemId(data: String): String {
        // Equal titles give equal keys, since the key comes only from the string hash.
        return data.hashCode().toString() + "PostTitleItemController"
    }

    // binds the given layout type and returns its holder
    override fun createViewHolder(parent: ViewGroup): TitleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextBinding.inflate(inflater, parent, false)
        return TitleViewHolder(binding)
    }

    inner class TitleViewHolder(binding: TextBinding) : ru.surfstudio.android.easyadapter.holder.BindableViewHolder<String>(binding.getRoot()) {

        // the root view of the layout is the title text view
        private val titleView = itemView as TextView

        /**
         * Binds item data to the UI
         */
        override fun bind(title: String) {
            titleView.text = title
            // Reports false because the title is shown synchronously.
            onLoadFinishedAction(false)
        }
    }

}
