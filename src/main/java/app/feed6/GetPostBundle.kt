/*
 * Pairs paged posts with their query id; neither has a default.
 */
package app.feed6

import paging.ObservableTagList
import app.post.Post

data class GetPostBundle(
    val posts: ObservableTagList<Post>,
    val queryId: String
)
