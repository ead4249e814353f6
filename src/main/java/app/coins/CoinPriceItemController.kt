package app.coins

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.SingleTextBinding
import controller.BaseItemController
import holder.ItemViewHolder
import item.ItemInfo

/**
 * List item with one static text line and no bound data.
 */
class CoinPriceItemController : BaseItemController<CoinPriceItemController.CoinPriceViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): CoinPriceViewHolder =
        CoinPriceViewHolder(
            SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * The id is constant, so the list treats every instance of this item as the same entry.
     */
    override fun getItemId(info: ItemInfo<CoinPriceViewHolder>): String =
        "CoinPriceItemController"

    inner class CoinPriceViewHolder(binding: SingleTextBinding) : ItemViewHolder(binding.root)
}
