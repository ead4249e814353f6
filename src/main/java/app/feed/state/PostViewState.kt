/*
 * Common base of feed view states: each one belongs to a post.
 */
package app.feed.state

interface PostViewState {
    val postId: Long
}
