package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.DividerBinding

/**
 * Controller that creates empty space in the comment list
 */
class PostCommentEmptySpaceController : ru.surfstudio.android.easyadapter.controller.NoDataItemController<PostCommentEmptySpaceController.CommentEmptySpaceViewHolder>() {

    // unique not null identifier for this item
    override fun getItemId(holder: ru.surfstudio.android.easyadapter.item.NoDataItem<CommentEmptySpaceViewHolder>): String {
        // A constant key means every row from this controller has the same identity.
        return "PostCommentEmptySpaceController"
    }

    // binds the given layout type and returns its holder
    override fun createViewHolder(parent: ViewGroup): CommentEmptySpaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DividerBinding.inflate(inflater, parent, false)
        return CommentEmptySpaceViewHolder(binding)
    }

    /**
     * There is no data to bind; the inflated divider layout is the whole item.
     */
    inner class CommentEmptySpaceViewHolder(binding: DividerBinding) : ru.surfstudio.android.easyadapter.holder.BaseViewHolder(binding.root) {}

}
