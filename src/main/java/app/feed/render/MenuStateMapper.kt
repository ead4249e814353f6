/*
 * Builds a PostAuthorViewState for one post in a feed from a post and feed-presenter pair. The
 * post supplies its community, author, date and awards. The presenter supplies pinned ids, admin
 * mode, read states and feature switches. From these the mapper picks the avatar, the caption
 * line, the subscribe icon and which of the subscribe, claim and buy-coins controls show. Building
 * the action menu is handed to PostActionMenuBuilder along with the admin and moderator flags.
 */
package app.feed.render

import android.content.Context
import app.common.R
import app.feed.FeedPresenter2
import app.feed.state.PostAuthorViewState
import app.post.Post
import post.menu.PostActionMenuBuilder
import app.time.TimeFormatter
import app.mapper.Mapping

class MenuStateMapper(
        private val context: Context,
        private val menuViewStateMapper: PostActionMenuBuilder
) : Mapping.Mapper<Pair<Post, FeedPresenter2>, PostAuthorViewState> {

    /**
     * True when the post's community id is among the feed's pinned ids.
     */
    private fun containsTag(
            post: Post,
            feed: FeedPresenter2
    ) = feed.pinnedIds.contains(post.community.id)

    override fun map(from: Pair<Post, FeedPresenter2>): PostAuthorViewState {
        val post = from.first
        val feed = from.second
        val containsTag = containsTag(post, feed)
        val adminMode = feed.isAdminMode
        val isModerator = post.community.isModerator
        val tag = post.community
        val user = post.author
        // A post counts as a user post only when its community id is 0 and its author id is not 0.
        // If both are 0, the community values are used.
        val isUser = tag.id == 0L && user.id != 0L
        // Claim shows only while claiming is enabled and readStates has no key for this post id.
        // Any entry hides it, whatever its value.
        val isShowClaim = feed.feedContent.isClaimEnabled && !feed.readStates.containsKey(post.id)
        // The coin amount is converted with toInt() before the check, so the button shows only
        // when that Int value is above zero.
        val isShowBuy = feed.isBuyCoinsEnabled && tag.coin.amount.toInt() > 0
        val isPinVisible = post.isPinned
        // User posts show the author's avatar and every other post shows the community's.
        val logoUrl = if (isUser) user.avatarPreviewUrl else tag.avatarPreviewUrl
        // The placeholder load applies only to community posts that have a non-empty url. User
        // posts never get it.
        val isLogoLoading = !isUser && tag.url.isNotEmpty()
        val isRocketVisible = post.awards.isNotEmpty()
        val authorName = post.author.name
        val timeCreated = TimeFormatter.formatAbsolute(context, post.dateCreated)
        // The caption uses the community url when there is one and falls back to the author name.
        val thirdLevel = if (tag.url.isNotEmpty()) {
            context.getString(R.string.tagUrlFormat, tag.url)
        } else context.getString(R.string.authorNameFormat, post.author.name)
        // Visible when the community is pinned, or when it has a url and buying coins is disabled.
        // For example, url "a", buying disabled and not pinned gives ((false || false) && true) =
        // false, so it is visible. An empty url that is not pinned is hidden.
        val isSubscribeVisible = !((tag.url.isEmpty() || feed.isBuyCoinsEnabled) && !containsTag)
        val resId = if (tag.isSubscribed) R.drawable.subscribedIcon else R.drawable.unsubscribedIcon
        val menuViewState = menuViewStateMapper.buildMenu(post, adminMode, isModerator)
        return PostAuthorViewState(
                post = post,
                isPinVisible = isPinVisible,
                avatarUrl = logoUrl,
                isLoadWithPlaceholder = isLogoLoading,
                isStarred = isRocketVisible,
                authorName = authorName,
                date = timeCreated,
                category = thirdLevel,
                isSubscribeButtonVisible = isSubscribeVisible,
                subscribeButtonIcon = resId,
                menuViewState = menuViewState,
                isClaimVisible = isShowClaim,
                isBuyCoinsVisible = isShowBuy
        )
    }
}
