package app.feed6

import app.paging.ObservableTagList
import app.post.Post

/**
 * Pairs a page of posts with the query id that produced it.
 */
internal data class GetPostBundle(
    val posts: ObservableTagList<Post>,
    val queryId: String
)
