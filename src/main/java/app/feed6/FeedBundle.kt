/*
 * Bundles a feed's tag, paged posts, pinned posts and query id, each defaulting to empty.
 */
package app.feed6

import paging.ObservableTagList
import app.post.Post
import `is`.mdk.app.domain.tag.Tag

data class FeedBundle(
    val tag: Tag = Tag(),
    val posts: ObservableTagList<Post> = ObservableTagList.empty(),
    val pinnedPosts: List<Post> = emptyList(),
    val queryId: String = ""
)
