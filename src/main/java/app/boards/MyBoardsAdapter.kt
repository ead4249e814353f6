/*
 * Binds one Tag per list row. The holder keeps the last bound tag, so its two click listeners, set
 * once in init, report the current row's id or tag to the callbacks given to the adapter. Bind
 * fills the title, link, follower count and avatar, and picks the badge's visibility and image
 * from the coin minimum and the closed flag.
 */
package app.boards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding4.ProfileHeaderBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import format.formatShortCount
import `is`.mdk.app.domain.tag.Tag
import profile.R
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class MyBoardsAdapter(
    private val onBoardClicked: (Long) -> Unit,
    private val onManageClicked: (Tag) -> Unit
) : BindingDelegate<Tag, MyBoardsAdapter.MyBoardViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): MyBoardViewHolder {
        return MyBoardViewHolder(ProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The hash joins id, subscription, trend flag and coin minimum, so a change in any of these
     * makes the list rebind that row.
     */
    override fun getItemHash(data: Tag): String {
        return BASE_ITEM_ID + data.id +
                data.isSubscribed +
                data.isTrend +
                data.minCoinsToPost
    }

    override fun getItemId(data: Tag): String {
        return BASE_ITEM_ID + data.id +
                data.isSubscribed +
                data.isTrend +
                data.minCoinsToPost
    }

    inner class MyBoardViewHolder(private val binding: ProfileHeaderBinding) :
        ItemController<Tag>(binding.root) {
        /**
         * A blank Tag until the first bind, so the listeners have a value to read before then.
         */
        private var board: Tag = Tag()

        init {
            binding.divider.setOnClickListener { onBoardClicked.invoke(board.id) }
            binding.menuButton.setOnClickListener { onManageClicked.invoke(board) }
        }

        override fun bind(data: Tag) {
            board = data
            binding.stat2.text = getFollowerCount(data)
            binding.avatar.setAvatarUrl(data.avatarPreviewUrl)
            binding.stat3.text = itemView.context.getString(R.string.board_link_format, data.url)
            binding.stat1.text = data.title
            val f: Float = data.minCoinsToPost.toFloat()
            // The badge shows only when the minimum is above zero; e.g. a minimum of 5 shows it, 0
            // hides it.
            binding.avatarBadge.visibility = if (f > 0.0f) View.VISIBLE else View.GONE
            binding.avatarBadge.setImageResource(
                if (data.isClosed()) R.drawable.closed_badge
                else R.drawable.open_badge
            )
        }

        private fun getFollowerCount(tag: Tag): String {
            var followerCount: String
            val res = itemView.resources

            // Counts under 1000 use the plural string with the exact number, e.g. 999 followers;
            // from 1000 up the short string is used, with its number text taken from
            // formatShortCount.
            followerCount = if (tag.followersCount < SHORT_COUNT_THRESHOLD)
                res.getQuantityString(
                    R.plurals.followers,
                    tag.followersCount,
                    tag.followersCount
                )
            else
                res.getString(
                    R.string.followers_short,
                    tag.followersCount.formatShortCount(itemView.context)
                )

            return followerCount
        }
    }

    companion object {
        private const val BASE_ITEM_ID = "MyBoardItemController"
        private const val SHORT_COUNT_THRESHOLD = 1000
    }
}
