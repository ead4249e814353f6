/*
 * Renders one leaderboard entry from a CoinsUi value and turns a tap on the row into a board id
 * for the caller. The click listener is set once, when the holder is created. It reads the value
 * stored by the latest bind, so a reused holder reports the board it currently shows.
 */
package app.coins

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.UserHeaderBinding
import app.coins2.CoinsUi
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import format.NumberFormatter
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import icons.CoinIcons

class TopBoardItemController(
    private val onBoardClickedAction: (boardId: Long) -> Unit
) : BindingDelegate<CoinsUi, TopBoardItemController.TopBoardViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): TopBoardViewHolder =
        TopBoardViewHolder(
            UserHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * The id joins place, coin count and minimum coins with separators. The hash joins them with no
     * separator, so different value sets can give the same hash string.
     */
    override fun getItemId(coins: CoinsUi): String =
        "TopBoardItemController" +
                "_" + coins.topPlace +
                "_" + coins.boardCoin.totalCoins +
                "_" + coins.boardCoin.tag.minCoinsToPost

    override fun getItemHash(coins: CoinsUi): String =
        "TopBoardItemController" +
                coins.topPlace +
                coins.boardCoin.totalCoins +
                coins.boardCoin.tag.minCoinsToPost

    inner class TopBoardViewHolder(
        private val binding: UserHeaderBinding
    ) : ItemController<CoinsUi>(binding.root) {

        /**
         * Assigned only in bind, so bind must run before any tap reaches onItemClicked; reading it
         * earlier throws.
         */
        private lateinit var coins: CoinsUi

        init {
            itemView.setOnClickListener(::onItemClicked)
        }

        private fun onItemClicked(v: View) {
            onBoardClickedAction.invoke(coins.boardCoin.tag.id)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(newCoins: CoinsUi) {
            coins = newCoins
            // The place shows as plain number text, for example 3 becomes "3".
            binding.subtitleText.text = newCoins.topPlace.toString()
            binding.avatarImage.setAvatarUrl(coins.boardCoin.tag.avatarUrl)
            // Prefixes the tag url with a slash, so url "news" shows as "/news".
            binding.infoText.text = "/" + coins.boardCoin.tag.url
            binding.statusText.text = coins.boardCoin.tag.title
            // Shows the amount with 2 decimal places.
            binding.titleText.text = NumberFormatter.formatDecimal(coins.boardCoin.amount, 2)
            // The badge appears only when posting needs coins: minCoinsToPost 0 hides it and 5
            // shows it. Its icon then tells whether posting is disabled.
            binding.badgeImage.visibility = if (coins.boardCoin.tag.minCoinsToPost > 0f) View.VISIBLE else View.GONE
            binding.badgeImage.setImageResource(
                if (coins.boardCoin.tag.isPostingDisabled) CoinIcons.closed else CoinIcons.open
            )
        }
    }

    private companion object
}
