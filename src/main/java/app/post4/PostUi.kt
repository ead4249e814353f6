/*
 * Wraps a post with its title view state and uses the post's id as its own.
 */
package app.post4

import app.feed.state.PostTitleViewState
import app.feed.state.PostViewState
import app.post.Post

data class PostUi(
    val post: Post,
    val titleViewState: PostTitleViewState,
    private val parentHeight: Int = 0
) : PostViewState {
    override val postId get() = post.id
}
