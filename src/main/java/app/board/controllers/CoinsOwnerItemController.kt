/*
 * Shows one coin owner as a list entry. createViewHolder inflates the gallery layout, and bind
 * fills it from a CoinsOwnerUi. A tap anywhere on the row sends the owner's id to
 * onOwnerClickAction. Each holder keeps the last data it was bound to, so the click handler always
 * acts on the row's current owner.
 */
package app.board.controllers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.board.layout.GalleryBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import format.NumberFormatter
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import `is`.mdk.f_community.community.board_coins.model.CoinsOwnerUi

class CoinsOwnerItemController(
    private val onOwnerClickAction: (Long) -> Unit
) : BindingDelegate<CoinsOwnerUi, CoinsOwnerItemController.OwnerHolder>() {

    override fun createViewHolder(parent: ViewGroup): OwnerHolder =
        OwnerHolder(GalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The id combines the owner's user id with the hash of the owner's address, so the same user
     * at two addresses gets two distinct ids.
     */
    override fun getItemId(data: CoinsOwnerUi): String =
        "CoinsOwnerItemController${data.owner.user.id}${data.owner.user.id}${data.owner.address.hashCode()}"

    inner class OwnerHolder(private val binding: GalleryBinding) :
        ItemController<CoinsOwnerUi>(binding.root) {

        /**
         * The field is lateinit, so bind must run before a click reaches onOwnerClick, or reading
         * it throws.
         */
        private lateinit var data: CoinsOwnerUi

        init {
            // The listener is attached once per holder rather than in bind, and it reads the field
            // at click time, so it follows every rebind.
            itemView.setOnClickListener(::onOwnerClick)
        }

        // -1 is passed when the owner is the current user
        private fun onOwnerClick(v: View) {
            onOwnerClickAction.invoke(if (data.owner.user.isMe) -1 else data.owner.user.id)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(data: CoinsOwnerUi) {
            this.data = data
            with(binding) {
                avatarImage.setTopFrame(data.owner.user.topFrameType, data.owner.user.avatarUrl)
                // Falls back to the trimmed BSC address when the user has an empty name.
                secondaryText.text =
                    data.owner.user.name.takeIf { it.isNotEmpty() } ?: data.bscAddressTrimmed
                // The coin balance is shown with 4 decimal places in the view named nameText.
                nameText.text =
                    NumberFormatter.formatDecimal(data.owner.balance, 4)
                // The estimated value is balance times coinPrice in compact form with 2 places;
                // for example, a balance of 10 at a price of 0.5 gives about 5.
                primaryText.text = "≈" + NumberFormatter.formatCompactWithPlaces(
                    itemView.context,
                    data.owner.balance * data.coinPrice,
                    2
                )
                // Each of the three icons appears only when its user flag (moderator, old,
                // auto-moderator) is set; otherwise it is GONE and takes no space.
                firstImage.visibility = if (data.owner.user.isModerator) View.VISIBLE else View.GONE
                secondImage.visibility = if (data.owner.user.isOld) View.VISIBLE else View.GONE
                thirdImage.visibility =
                    if (data.owner.user.isAutoModer.not()) View.GONE else View.VISIBLE
            }
        }

    }

    private companion object {
    }
}
