package app.notifications4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding4.ActionTextBinding

class NotificationNoPermissionItemController(private val onClickAction: () -> Unit) : r30.d_2<NotificationNoPermissionItemController.ViewHolder>() {

    /**
     * Returns a fixed string that ignores the item, so every instance of this row yields the same
     * value.
     */
    override fun d(item: y30.d_2<ViewHolder>) = "NotificationNoPermissionItemController"

    override fun b(parent: ViewGroup): NotificationNoPermissionItemController.ViewHolder {
        val binding = ActionTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ActionTextBinding) : x30.a_2(
        binding.root
    ) {
        init {
            // The listener is set once when the holder is created, because the action takes no
            // per-item data.
            binding.actionButton.setOnClickListener { onClickAction.invoke() }
        }
    }
}
