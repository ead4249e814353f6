/*
 * Binds tags into user-top rows that show the avatar, a "/url" subtitle, the title, an icon for
 * coin-gated tags and the approximate USD value of the tag's coin. The click listener is set once
 * per holder and passes the most recently bound tag to the callback.
 */
package app.tags

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding3.UserTopBinding
import `is`.mdk.app.domain.tag.Tag
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import format.NumberFormatter
import tagicons.R
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class BoardTagAdapter(
    private val onBoardClickedAction: (Tag) -> Unit
) : BindingDelegate<Tag, BoardTagAdapter.BoardViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): BoardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BoardViewHolder(UserTopBinding.inflate(inflater, parent, false))
    }

    /**
     * Both the hash and the id combine the tag id with minCoinsToPost, so a changed coin threshold
     * counts as a different item.
     */
    override fun getItemHash(tag: Tag): String =
        "BoardItemController${tag.id}${tag.minCoinsToPost}"

    override fun getItemId(tag: Tag): String =
        "BoardItemController${tag.id}${tag.minCoinsToPost}"

    inner class BoardViewHolder(
        private val binding: UserTopBinding
    ) : ItemController<Tag>(binding.root) {

        /**
         * Holds the last bound tag, so a reused row reports the tag it currently shows.
         */
        private lateinit var tag: Tag

        init {
            binding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(v: View) {
            onBoardClickedAction(tag)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(newTag: Tag) {
            tag = newTag
            with(binding) {
                avatar.setAvatarUrl(newTag.avatarUrl)

                subtitleText.text = "/${tag.url}"
                dateText.text = tag.title
                // The icon is shown only when posting needs coins, and it is a lock for closed
                // tags and an account-check otherwise.
                verifiedIcon.visibility =
                    if (tag.minCoinsToPost > 0) View.VISIBLE else View.GONE
                verifiedIcon.setImageResource(
                    if (tag.isClosed()) R.drawable.ic_lock else R.drawable.ic_account_check
                )

                // Value in USD is amount times price, e.g. 10 coins at 0.5 gives 5.0.
                val amountUsd = newTag.coin.amount * newTag.coin.usdPrice

                var formattedBalance = NumberFormatter.formatCompactWithPlaces(
                    root.context,
                    amountUsd,
                    2
                )
                // When the formatted text has no decimal point, ".00" is inserted before its last
                // character, e.g. "12K" becomes "12.00K".
                when {
                    !formattedBalance.contains(".") -> {
                        formattedBalance = formattedBalance.substring(0, formattedBalance.length - 1) +
                                ".00${formattedBalance.last()}"
                    }
                }

                nameText.visibility = View.VISIBLE
                nameText.text = "≈$formattedBalance"
            }
        }
    }

    private companion object
}
