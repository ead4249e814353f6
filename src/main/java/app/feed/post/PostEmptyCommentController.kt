package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.TextLabelBinding

/**
 * Controller for the label shown when a post has no comments
 */
class PostEmptyCommentController : r30.d_2<PostEmptyCommentController.EmptyCommentViewHolder>() {

    // unique not null identifier for this item
    override fun d(holder: y30.d_2<EmptyCommentViewHolder>): String {
        // Fixed key, so this label can appear only once in a list.
        return "PostEmptyCommentController"
    }

    // binds the given layout type and returns its holder
    override fun b(parent: ViewGroup): EmptyCommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextLabelBinding.inflate(inflater, parent, false)
        return EmptyCommentViewHolder(binding)
    }

    /**
     * The label text comes from the layout itself; nothing is bound.
     */
    inner class EmptyCommentViewHolder(binding: TextLabelBinding) : x30.a_2(binding.root) {}

}
