package app.feed.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.binding3.DividerBinding
import postres.R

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
        // The row is as high as the bar at the screen's bottom (the rate row and the comment field), so the last
        // comment scrolls above the bar.
        val bar = parent.rootView.findViewById<View>(R.id.post_rate_container).parent as View
        binding.root.layoutParams.height = bar.height
        bar.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ -> binding.root.updateLayoutParams { height = bottom - top } }
        return CommentEmptySpaceViewHolder(binding)
    }

    /**
     * There is no data to bind; the inflated divider layout is the whole item.
     */
    inner class CommentEmptySpaceViewHolder(binding: DividerBinding) : ru.surfstudio.android.easyadapter.holder.BaseViewHolder(binding.root) {}

}
