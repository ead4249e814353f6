/*
 * Holds a post together with the popup menu state shown for it.
 */
package app.feed.post

import app.post.Post
import post.menu.PostActionPopupMenuViewState

public data class AuthorItemViewState(
    val post: Post,
    /**
     * Информация для меню.
     */
    val menu: PostActionPopupMenuViewState,
)
