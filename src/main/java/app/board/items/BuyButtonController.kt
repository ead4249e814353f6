/*
 * Makes the list row for the buy button, which has no data to bind.
 */
package app.board.items

import android.view.LayoutInflater
import android.view.ViewGroup
import `is`.mdk.app.R
import ru.surfstudio.android.easyadapter.controller.NoDataItemController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder

/**
 * The button under the user's board coins that leads to buying more.
 */
class BuyButtonController(
    private val onBuyClick: () -> Unit
) : NoDataItemController<BaseViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        // The parent is given only for layout params; the adapter attaches the row itself.
        val button = LayoutInflater.from(parent.context).inflate(R.layout.buy_button, parent, false)
        // The listener is set once per created holder, since a row without data is never rebound.
        button.setOnClickListener { onBuyClick() }
        return BaseViewHolder(button)
    }
}
