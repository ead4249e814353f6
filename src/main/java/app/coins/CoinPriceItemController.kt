/*
 * Supplies a list row that carries no data. Each holder inflates the single-text layout into its
 * parent without attaching it. The row reports the same fixed id every time, so the list treats it
 * as one stable item.
 */
package app.coins

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.SingleTextBinding
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as BaseItemController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as ItemViewHolder
import ru.surfstudio.android.easyadapter.item.NoDataItem as ItemInfo

class CoinPriceItemController : BaseItemController<CoinPriceItemController.CoinPriceViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): CoinPriceViewHolder =
        CoinPriceViewHolder(
            SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemId(info: ItemInfo<CoinPriceViewHolder>): String =
        "CoinPriceItemController"

    inner class CoinPriceViewHolder(binding: SingleTextBinding) : ItemViewHolder(binding.root)
}
