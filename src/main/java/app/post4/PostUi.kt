package app.post4

import app.feed.state.PostTitleViewState
import app.feed.state.PostViewState
import app.post.Post

/**
 * parentHeight is kept only for data-class equality and copy; no method reads it.
 */
data class PostUi(
    private val post: Post,
    private val titleViewState: PostTitleViewState,
    private val parentHeight: Int = 0
) : PostViewState {
    override fun getPostId() = post.getId()
    fun getPost() = post
    fun getTitleViewState() = titleViewState
}
