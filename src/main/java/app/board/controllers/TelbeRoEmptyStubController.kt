/*
 * Supplies a card item with no data and two tap targets. The subtitle text calls
 * onDetailTextClickAction and the action button calls onBuyButtonClickAction. Both callbacks come
 * from the constructor and are shared by every holder that the controller creates.
 */
package app.board.controllers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.board.layout.CardBinding
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as BaseItemController
import ru.surfstudio.android.easyadapter.item.NoDataItem as AdapterItem
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as ItemHolder

class TelbeRoEmptyStubController(
    private val onDetailTextClickAction: () -> Unit,
    private val onBuyButtonClickAction: () -> Unit
) : BaseItemController<TelbeRoEmptyStubController.CoinsEmptyHolder>() {

    /**
     * The id is a constant, so the adapter sees every instance as one and the same item.
     */
    override fun getItemId(item: AdapterItem<CoinsEmptyHolder>): String =
        "TelbeRoEmptyStubController"

    override fun createViewHolder(parent: ViewGroup): CoinsEmptyHolder =
        CoinsEmptyHolder(CardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class CoinsEmptyHolder(binding: CardBinding) : ItemHolder(binding.root) {
        init {
            // The handlers are set once in init, since no bind call ever replaces them.
            binding.subtitleText.setOnClickListener(::onDetailTextClick)
            binding.actionButton.setOnClickListener(::onBuyButtonClick)
        }

        private fun onDetailTextClick(v: View) {
            onDetailTextClickAction.invoke()
        }

        private fun onBuyButtonClick(v: View) {
            onBuyButtonClickAction.invoke()
        }
    }
}
