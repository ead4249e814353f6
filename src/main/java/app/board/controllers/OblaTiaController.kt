/*
 * Supplies a list item with no data that inflates the header layout and calls onClickAction
 * whenever the row is tapped.
 */
package app.board.controllers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.board.layout.ItemHeaderBinding
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as BaseItemController
import ru.surfstudio.android.easyadapter.item.NoDataItem as AdapterItem
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as ItemHolder

class OblaTiaController(
    private val onClickAction: () -> Unit
) : BaseItemController<OblaTiaController.VoteHolder>() {

    /**
     * The id is a constant, so the adapter treats any two of these items as the same item.
     */
    override fun getItemId(item: AdapterItem<VoteHolder>): String =
        "OblaTiaController"

    override fun createViewHolder(parent: ViewGroup): VoteHolder =
        VoteHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class VoteHolder(binding: ItemHeaderBinding) : ItemHolder(binding.root) {
        init {
            // The click listener is wired once at creation because this holder has no bind step
            // and carries no data.
            itemView.setOnClickListener(::onVoteClick)
        }

        private fun onVoteClick(v: View) {
            onClickAction.invoke()
        }
    }
}
