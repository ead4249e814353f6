/*
 * Bundles the display state of a post's author header: avatar, name, date, category, pin and star
 * flags, subscribe button, popup menu, and claim and buy-coins visibility.
 */
package app.feed.state

import app.post.Post
import post.menu.PostActionPopupMenuViewState

data class PostAuthorViewState(
    val post: Post,
    val isPinVisible: Boolean,
    val avatarUrl: String,
    val isLoadWithPlaceholder: Boolean,
    val isStarred: Boolean,
    val authorName: String,
    val date: String,
    val category: String,
    val isSubscribeButtonVisible: Boolean,
    val subscribeButtonIcon: Int,
    val menuViewState: PostActionPopupMenuViewState,
    val isClaimVisible: Boolean,
    val isBuyCoinsVisible: Boolean
) : PostViewState {
    /**
     * Always read from the wrapped post.
     */
    override val postId: Long
        get() = post.id
}
