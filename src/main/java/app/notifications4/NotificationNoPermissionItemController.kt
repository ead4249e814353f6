/*
 * Supplies one row with no data and an action button for an EasyAdapter list, and calls
 * onClickAction when the button is tapped.
 */
package app.notifications4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding4.ActionTextBinding
import ru.surfstudio.android.easyadapter.controller.NoDataItemController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder
import ru.surfstudio.android.easyadapter.item.NoDataItem

class NotificationNoPermissionItemController(private val onClickAction: () -> Unit) : NoDataItemController<NotificationNoPermissionItemController.ViewHolder>() {

    /**
     * The id is constant, so the list treats every instance of this row as the same item.
     */
    override fun getItemId(item: NoDataItem<ViewHolder>) = "NotificationNoPermissionItemController"

    override fun createViewHolder(parent: ViewGroup): NotificationNoPermissionItemController.ViewHolder {
        val binding = ActionTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ActionTextBinding) : BaseViewHolder(
        binding.root
    ) {
        /**
         * The listener is set once, when the holder is created, because there is no data to
         * rebind.
         */
        init {
            binding.actionButton.setOnClickListener { onClickAction.invoke() }
        }
    }
}
