package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.EmptyFrameBinding

/**
 * Controller for the divider between top-level comments
 */
class PostCommentTopLevelDividerController : r30.d_2<PostCommentTopLevelDividerController.DividerViewHolder>() {

    // unique not null identifier for this item
    override fun d(holder: y30.d_2<DividerViewHolder>): String {
        // Fixed key: all divider rows share one identity.
        return "PostCommentTopLevelDividerController"
    }

    // binds the given layout type and returns its holder
    override fun b(parent: ViewGroup): DividerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EmptyFrameBinding.inflate(inflater, parent, false)
        return DividerViewHolder(binding)
    }

    /**
     * Holds no data; the empty frame only takes up the space between top-level comments.
     */
    inner class DividerViewHolder(binding: EmptyFrameBinding) : x30.a_2(binding.root) {}

}
