/*
 * Shows a list row that carries no data and has one button, whose click runs the callback given to
 * the controller.
 */
package app.user.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding4.ConstraintButtonBinding
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as NoDataDelegate
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as NoDataViewHolder
import ru.surfstudio.android.easyadapter.item.NoDataItem

class EmptySubscriptionsController(
    private val onButtonClickAction: () -> Unit
) : NoDataDelegate<EmptySubscriptionsController.ViewHolder>() {

    /**
     * The id is a constant, so every row of this kind is treated as the same item.
     */
    override fun getItemId(holder: NoDataItem<ViewHolder>): String = "EmptySubscriptionsPostsController"

    inner class ViewHolder(binding: ConstraintButtonBinding) : NoDataViewHolder(binding.root) {

        init {
            // The listener is set once when the holder is created, and every holder calls the same
            // action.
            binding.button.setOnClickListener { onButtonClickAction() }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ConstraintButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
