package app.friends3

import android.view.LayoutInflater
import android.view.ViewGroup
import controller.SimpleItemController
import descriptor.ControllerDescriptor
import holder.ItemHolder
import ui.binding.TextItemBinding

/**
 * Shows a single text row when the friends list is empty.
 */
class FriendsEmptyStateItemController : SimpleItemController<FriendsEmptyStateItemController.FriendsEmptyStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FriendsEmptyStateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextItemBinding.inflate(inflater, parent, false)
        return FriendsEmptyStateViewHolder(binding)
    }

    /**
     * A fixed key, so every instance counts as the same item.
     */
    override fun getControllerKey(holder: ControllerDescriptor<FriendsEmptyStateViewHolder>?): String {
        return "FriendsEmptyStateItemController"
    }

    class FriendsEmptyStateViewHolder(binding: TextItemBinding): ItemHolder(binding.root)
}
