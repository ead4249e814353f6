/*
 * Adapter controller for an item with no data that shows the friends list's empty state with a
 * text layout.
 */
package app.friends3

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as SimpleItemController
import ru.surfstudio.android.easyadapter.item.NoDataItem as ControllerDescriptor
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as ItemHolder
import ui.binding.TextItemBinding

class FriendsEmptyStateItemController : SimpleItemController<FriendsEmptyStateItemController.FriendsEmptyStateViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): FriendsEmptyStateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextItemBinding.inflate(inflater, parent, false)
        return FriendsEmptyStateViewHolder(binding)
    }

    /**
     * The id is the same fixed string for every instance, so all empty-state items share one id.
     */
    override fun getItemId(holder: ControllerDescriptor<FriendsEmptyStateViewHolder>?): String {
        return "FriendsEmptyStateItemController"
    }

    /**
     * The holder keeps no reference to the binding, so nothing is bound after inflation.
     */
    class FriendsEmptyStateViewHolder(binding: TextItemBinding): ItemHolder(binding.root)
}
