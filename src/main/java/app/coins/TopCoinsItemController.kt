/*
 * Supplies a fixed list row with no bound data. Tapping its first text calls the no-argument
 * action given to the controller. The listener is attached once per holder, and the constant id
 * keeps the row a single stable item.
 */
package app.coins

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.TwoTextBinding
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as BaseItemController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as ItemViewHolder
import ru.surfstudio.android.easyadapter.item.NoDataItem as ItemInfo

class TopCoinsItemController(
    private val onInfoClickAction: () -> Unit
) : BaseItemController<TopCoinsItemController.TopCoinsViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): TopCoinsViewHolder =
        TopCoinsViewHolder(
            TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemId(info: ItemInfo<TopCoinsViewHolder>): String =
        "TopCoinsItemController"

    inner class TopCoinsViewHolder(binding: TwoTextBinding) : ItemViewHolder(binding.root) {
        init {
            // Only firstText listens, so taps elsewhere on the row do nothing here.
            binding.firstText.setOnClickListener(::onInfoClicked)
        }

        private fun onInfoClicked(v: View) {
            onInfoClickAction.invoke()
        }
    }
}
