package app.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.PlaceholderBinding

/**
 * Controller that adds empty space to the post list
 */
class PostEmptySpaceController : ru.surfstudio.android.easyadapter.controller.NoDataItemController<PostEmptySpaceController.EmptySpaceViewHolder>() {

    // unique not null identifier for this item
    override fun getItemId(holder: ru.surfstudio.android.easyadapter.item.NoDataItem<EmptySpaceViewHolder>): String {
        // Fixed key: every empty-space row looks like the same item.
        return "PostEmptySpaceController"
    }

    // binds the given layout type and returns its holder
    override fun createViewHolder(parent: ViewGroup): EmptySpaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PlaceholderBinding.inflate(inflater, parent, false)
        return EmptySpaceViewHolder(binding)
    }

    /**
     * Nothing to bind; the placeholder layout gives the space.
     */
    inner class EmptySpaceViewHolder(binding: PlaceholderBinding) : ru.surfstudio.android.easyadapter.holder.BaseViewHolder(binding.root)

}
