/*
 * Shows a following notification as one list row: a clickable avatar, a styled one-line
 * description and a grid of post previews. The delegate inflates UserTopInfoBinding for each new
 * view holder. On bind() the holder stores the notification, fills the description through its
 * NotificationTextBuilder and rebuilds the preview views. Avatar and username clicks call
 * openProfileAction with the bound user's id. Preview clicks call openPostAction with the post id
 * and a feed source chosen by the notification type.
 */
package following.notifications

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding5.UserTopInfoBinding
import app.main.Dimens
import app.main.Plurals
import app.main.ResourceColors
import app.notification3.NotificationFollowingView
import app.posts.PostBrief
import app.showtype.ShowUserPostType
import app.view.getColor
import app.view.getDimensionPixelSize
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import domain.notification.NotificationFollowing
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import `is`.mdk.app.base.app.analytics.source.FeedSource
import followed.FollowedNotification as NotificationWithTime

class FollowingNotificationAdapter(
    private val openProfileAction: (Long) -> Unit,
    private val openPostAction: (postId: Long, source: FeedSource) -> Unit,
) : BindingDelegate<NotificationWithTime, FollowingNotificationAdapter.NotificationViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): NotificationViewHolder {
        val binding = UserTopInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationViewHolder(binding)
    }

    /**
     * The id hashes the whole wrapped item, while getItemHash hashes only item.notification, so a
     * change outside the notification gives a new id but not necessarily a new content hash.
     */
    override fun getItemId(item: NotificationWithTime): String {
        return "FollowingNotificationItemController" + item.hashCode()
    }

    override fun getItemHash(item: NotificationWithTime): String {
        return "FollowingNotificationItemController" + item.notification.hashCode()
    }

    inner class NotificationViewHolder(private val binding: UserTopInfoBinding) :
        ItemController<NotificationWithTime>(binding.root) {

        /**
         * Set by bind(); the avatar listener, the username click and analyticsSource read it when
         * clicked, so they act on the most recently bound notification, and a click before any
         * bind would throw.
         */
        private lateinit var notification: NotificationFollowing
        private val layoutWidth = itemView.context.resources.displayMetrics.widthPixels
        private val startRowMargin = getDimensionPixelSize(Dimens.followingStartMargin)
        private val endRowMargin = getDimensionPixelSize(Dimens.followingEndMargin)
        private val allowedRowWidth = layoutWidth - startRowMargin - endRowMargin
        private val previewSpacing = getDimensionPixelSize(Dimens.followingPreviewSpacing)
        /**
         * Integer division: a width of 1080 px with margins of 16 and 16 and a spacing of 100
         * gives 1048 / 100 = 10 columns, so previewsCountToDisplay is 20.
         */
        private val columnCount = allowedRowWidth / previewSpacing

        // Previews fill at most two rows
        private val previewsCountToDisplay = columnCount * 2
        /**
         * One builder per holder, reused on every bind; it keeps the parts from the previous
         * build, so each bind must set username, count and date before calling build().
         */
        private val textBuilder = NotificationTextBuilder(
            itemView.context,
            previewsCountToDisplay,
            getColor(ResourceColors.followingUsername),
            getColor(ResourceColors.followingPostCount),
            getColor(ResourceColors.followingDate),
            onUsernameClickAction = { openProfileAction(notification.user.id) }
        )

        /**
         * Evaluated at click time from the bound notification: SHOW_USER_POST maps to
         * FOLLOWING_POSTS and every other type maps to FOLLOWING_FAVS.
         */
        private val analyticsSource: FeedSource
            get() = when (notification.type) {
                ShowUserPostType.SHOW_USER_POST -> FeedSource.FOLLOWING_POSTS
                else -> FeedSource.FOLLOWING_FAVS
            }

        init {
            binding.avatar.setOnClickListener {
                openProfileAction(notification.user.id)
            }
        }

        private fun bindDescription(notification: NotificationFollowing) {
            // With no posts there is no date to show, so the description is cleared.
            val dateCreated = notification.posts.firstOrNull()?.dateCreated ?: run {
                binding.nameText.setText("")
                return
            }
            val previewsCount = notification.posts.count()
            val stringId =
                if (notification.type == ShowUserPostType.SHOW_USER_POST) {
                    Plurals.followingPosts
                } else {
                    Plurals.followingFavs
                }
            binding.nameText.setText(
                textBuilder
                    .withUsername(notification.user.name)
                    .withPostCount(previewsCount, stringId)
                    .withDate(dateCreated)
                    .build()
            )
            // Lets the clickable username span receive taps.
            binding.nameText.movementMethod = LinkMovementMethod.getInstance()
        }

        private fun bindPreviews(previews: List<PostBrief>, showTags: Boolean) {
            // Clears the previous bind's previews from the recycled holder, then adds only
            // min(posts, previewsCountToDisplay); for example, 25 posts with a limit of 20 shows
            // 20.
            binding.tagsLayout.removeAllViews()
            val previewsCount = minOf(previews.count(), previewsCountToDisplay)
            for (i in 0 until previewsCount) {
                val brief = previews[i]
                NotificationFollowingView(itemView.context).run {
                    // Captures this brief, but analyticsSource is read only when the preview is
                    // clicked.
                    onClickAction = { openPostAction(brief.id, analyticsSource) }
                    bind(brief.previewUrl, showTags || !brief.isNew)
                    binding.tagsLayout.addView(this)
                }
            }
        }

        override fun bind(model: NotificationWithTime) {
            val notification = model.notification
            this.notification = notification
            binding.avatar.setTopFrame(
                notification.user.topFrameType,
                notification.user.avatarUrl
            )
            bindDescription(notification)
            // The user's isPlaceholder() result is passed as showTags, so a placeholder user makes
            // the flag passed to every preview true, whatever its isNew value.
            bindPreviews(notification.posts, notification.user.isPlaceholder())
        }
    }
}
