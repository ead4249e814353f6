/*
 * Represents a post's expand button in the feed, keyed by post id.
 */
package app.feed.state

data class ButtonExpandViewState(
    override val postId: Long
) : PostViewState
