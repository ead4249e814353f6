package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.DividerBinding

/**
 * Controller that creates empty space in the comment list
 */
class PostCommentEmptySpaceController : r30.d_2<PostCommentEmptySpaceController.CommentEmptySpaceViewHolder>() {

    // unique not null identifier for this item
    override fun d(holder: y30.d_2<CommentEmptySpaceViewHolder>): String {
        // A constant key means every row from this controller has the same identity.
        return "PostCommentEmptySpaceController"
    }

    // binds the given layout type and returns its holder
    override fun b(parent: ViewGroup): CommentEmptySpaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DividerBinding.inflate(inflater, parent, false)
        return CommentEmptySpaceViewHolder(binding)
    }

    /**
     * There is no data to bind; the inflated divider layout is the whole item.
     */
    inner class CommentEmptySpaceViewHolder(binding: DividerBinding) : x30.a_2(binding.root) {}

}
