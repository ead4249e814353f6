package app.postevents

import app.post.PostRate

/**
 * The user rated the post [postId]; [rate] is the rating the server returned.
 */
class PostRateChangedEvent(
    val postId: Long,
    val rate: PostRate,
    val postType: Int?
) : IPostChangedEvent {
    override var isHandled: Boolean = false
}
