package app.postevents

/**
 * The user gave the post [postId] a rocket vote.
 */
class RocketVotedEvent(
    val postId: Long,
    val postType: Int?
) : IPostChangedEvent {
    override var isHandled: Boolean = false
}
