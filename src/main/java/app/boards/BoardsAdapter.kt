/*
 * Binds each Tag to a UserTopBinding row in an easyadapter list, showing a follower count, avatar,
 * badge, title, a coin-threshold icon and a menu button. Taps on the row go to onTagClickedAction.
 * Taps on the menu toggle the subscription: subscribed tags go to onUnsubscribeAction, the rest to
 * onSubscribeAction. When either of those two callbacks is null, the menu button is hidden.
 */
package app.boards

import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import common.R
import app.ui.binding4.UserTopBinding
import app.view.context
import format.formatShortCount
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder
import `is`.mdk.app.domain.tag.Tag

class BoardsAdapter(
    private val onTagClickedAction: (Tag) -> Unit,
    private val onSubscribeAction: ((Tag) -> Unit)?,
    private val onUnsubscribeAction: ((Tag) -> Unit)?,
) : BindingDelegate<Tag, BoardsAdapter.TagViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): TagViewHolder {
        val binding = UserTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding)
    }

    /**
     * Listeners are set again on every bind, so a recycled holder always acts on the tag it
     * currently shows.
     */
    inner class TagViewHolder(private val binding: UserTopBinding) : BindableViewHolder<Tag>(binding.root) {
        override fun bind(tag: Tag) {
            // Counts below 1000 use the plural resource, so 999 becomes the quantity string for
            // 999. From 1000 up, formatShortCount fills the subscribed_tag_followers string
            // instead.
            val subscribersText: String = if (tag.followersCount < 1000) {
                itemView.resources.getQuantityString(R.plurals.entriesCount, tag.followersCount, tag.followersCount)
            } else {
                itemView.resources.getString(R.string.subscribed_tag_followers, tag.followersCount.formatShortCount(context))
            }

            binding.subtitleView.text = subscribersText
            binding.roundAvatar.setAvatarUrl(tag.avatarPreviewUrl)
            binding.badgeView.text = itemView.context.getString(R.string.tag_title, tag.url)
            binding.titleView.text = tag.title

            // The icon shows only when posting costs coins. A closed tag gets the paywall drawable
            // and any other tag the premoderation one.
            binding.view.isVisible = tag.minCoinsToPost > 0.0f
            binding.view.setImageResource(if (tag.isClosed()) R.drawable.ic_paywall else R.drawable.ic_premoderate)
            // The menu is shown only when both subscribe callbacks exist, since the menu's click
            // toggles between them.
            if (onSubscribeAction != null && onUnsubscribeAction != null) {
                binding.menuButton.setImageResource(if (tag.isSubscribed) R.drawable.item_more_subscribed else R.drawable.item_more)
            } else {
                binding.menuButton.isVisible = false
            }
            // The tag click is wired to dividerView, not to the row root.
            binding.dividerView.setOnClickListener { view -> onTagClick(tag, view) }
            binding.menuButton.setOnClickListener { view -> onSubscribeClick(tag, view) }
        }

        private fun onTagClick(tag: Tag, view: View) {
            onTagClickedAction.invoke(tag)
        }

        private fun onSubscribeClick(tag: Tag, view: View) {
            if (tag.isSubscribed) onUnsubscribeAction?.invoke(tag) else onSubscribeAction?.invoke(tag)
        }
    }

    /**
     * Id and hash are built identically from id, subscription, trend flag and coin threshold, so a
     * change in any of them gives a new string. For example, tag 7, subscribed, not trending, 0.0
     * coins gives "CommunityItemController7truefalse0.0".
     */
    override fun getItemId(tag: Tag): String {
        return "CommunityItemController${tag.id}${tag.isSubscribed}${tag.isTrend}${tag.minCoinsToPost}"
    }

    override fun getItemHash(tag: Tag): String {
        return "CommunityItemController${tag.id}${tag.isSubscribed}${tag.isTrend}${tag.minCoinsToPost}"
    }
}
