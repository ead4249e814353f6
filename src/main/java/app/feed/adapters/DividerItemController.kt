/*
 * Inflates a placeholder layout as an item that carries no data and has no bind step.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding6.PlaceholderBinding

class DividerItemController : ru.surfstudio.android.easyadapter.controller.NoDataItemController<DividerItemController.DividerViewHolder>() {

    class DividerViewHolder(binding: PlaceholderBinding) : ru.surfstudio.android.easyadapter.holder.BaseViewHolder(binding.getRoot())

    override fun getItemId(holder: ru.surfstudio.android.easyadapter.item.NoDataItem<DividerViewHolder>): String {
        /**
         * The id is constant, so every item from this controller gets the same id.
         */
        return "DividerItemController"
    }

    override fun createViewHolder(parent: ViewGroup): DividerViewHolder {
        return DividerViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
    }
}
