/*
 * Turns one BoardCoin into a list row for the easyadapter list: createViewHolder inflates a
 * UserHeaderBinding per row, and the Holder's bind fills it from the coin and sends a tap to the
 * onBoardClick callback given at construction.
 */
package app.board.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.UserHeaderBinding
import app.wallet3.BoardCoin
import format.NumberFormatter
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder

/**
 * A board coin the user holds: the board and the amount held; a tap hands on the board's id.
 */
class MyBoardItemController(
    private val onBoardClick: (Long) -> Unit
) : BindableItemController<BoardCoin, MyBoardItemController.Holder>() {

    override fun createViewHolder(parent: ViewGroup) =
        Holder(UserHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The id depends only on the board's id, so board 42 gives "MyBoardItemController42" and the
     * adapter treats rows for that board as the same item across updates.
     */
    override fun getItemId(data: BoardCoin) = "MyBoardItemController${data.tag.id}"

    inner class Holder(private val binding: UserHeaderBinding) : BindableViewHolder<BoardCoin>(binding.root) {

        override fun bind(coin: BoardCoin) {
            binding.avatarImage.setAvatarUrl(coin.tag.avatarUrl)
            binding.titleText.text = NumberFormatter.formatDecimal(coin.amount, 2)
            binding.infoText.text = "/" + coin.tag.url
            binding.statusText.text = coin.tag.title
            // The listener is set again on every bind, so a recycled row reports the id of the
            // coin it shows now.
            itemView.setOnClickListener { onBoardClick(coin.tag.id) }
        }
    }
}
