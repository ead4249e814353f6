package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.TextLabelBinding

/**
 * Controller for the label shown when a post has no comments
 */
class PostEmptyCommentController : ru.surfstudio.android.easyadapter.controller.NoDataItemController<PostEmptyCommentController.EmptyCommentViewHolder>() {

    // unique not null identifier for this item
    override fun getItemId(holder: ru.surfstudio.android.easyadapter.item.NoDataItem<EmptyCommentViewHolder>): String {
        // Fixed key, so this label can appear only once in a list.
        return "PostEmptyCommentController"
    }

    // binds the given layout type and returns its holder
    override fun createViewHolder(parent: ViewGroup): EmptyCommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextLabelBinding.inflate(inflater, parent, false)
        return EmptyCommentViewHolder(binding)
    }

    /**
     * The label text comes from the layout itself; nothing is bound.
     */
    inner class EmptyCommentViewHolder(binding: TextLabelBinding) : ru.surfstudio.android.easyadapter.holder.BaseViewHolder(binding.root) {}

}
