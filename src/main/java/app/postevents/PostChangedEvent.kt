package app.postevents

import app.post.Post

/**
 * A post was added, edited, deleted, shared or (un)favorited. [post] is set only for edits;
 * [isHidden] is set when a deleted post is only taken out of the feed, not removed;
 * [isFav] is the new favorite state for FAVORITE_CHANGED.
 */
class PostChangedEvent(
    val actionType: PostChangeType,
    val postId: Long?,
    val post: Post? = null,
    val isMine: Boolean = false,
    val isHidden: Boolean = false,
    val isFav: Boolean = false
) : IPostChangedEvent {
    override var isHandled: Boolean = false
}
