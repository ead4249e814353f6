package app.coins

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.TwoTextBinding
import controller.BaseItemController
import holder.ItemViewHolder
import item.ItemInfo

/**
 * Header item whose first text forwards taps to onInfoClickAction.
 */
class TopCoinsItemController(
    private val onInfoClickAction: () -> Unit
) : BaseItemController<TopCoinsItemController.TopCoinsViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): TopCoinsViewHolder =
        TopCoinsViewHolder(
            TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * A constant id marks this as a single fixed row.
     */
    override fun getItemId(info: ItemInfo<TopCoinsViewHolder>): String =
        "TopCoinsItemController"

    inner class TopCoinsViewHolder(binding: TwoTextBinding) : ItemViewHolder(binding.root) {
        init {
            binding.firstText.setOnClickListener(::onInfoClicked)
        }

        private fun onInfoClicked(v: View) {
            onInfoClickAction.invoke()
        }
    }
}
