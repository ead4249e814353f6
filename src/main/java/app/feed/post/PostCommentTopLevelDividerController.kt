package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.EmptyFrameBinding

/**
 * Controller for the divider between top-level comments
 */
class PostCommentTopLevelDividerController : ru.surfstudio.android.easyadapter.controller.NoDataItemController<PostCommentTopLevelDividerController.DividerViewHolder>() {

    // unique not null identifier for this item
    override fun getItemId(holder: ru.surfstudio.android.easyadapter.item.NoDataItem<DividerViewHolder>): String {
        // Fixed key: all divider rows share one identity.
        return "PostCommentTopLevelDividerController"
    }

    // binds the given layout type and returns its holder
    override fun createViewHolder(parent: ViewGroup): DividerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EmptyFrameBinding.inflate(inflater, parent, false)
        return DividerViewHolder(binding)
    }

    /**
     * Holds no data; the empty frame only takes up the space between top-level comments.
     */
    inner class DividerViewHolder(binding: EmptyFrameBinding) : ru.surfstudio.android.easyadapter.holder.BaseViewHolder(binding.root) {}

}
