/*
 * Copies a post so that its community is marked as coming from search for search tag events and
 * not for explore events.
 */
package app.feed

import app.post.Post
import app.tag.TagEvent

internal class PostTagUpdater(private val tagEvent: TagEvent) : (Post) -> Post {
    override fun invoke(post: Post): Post {
        val isSearch = when (tagEvent) {
            is TagEvent.SearchTagEvents -> true
            is TagEvent.ExploreTagEvents -> false
        }
        return post.copy(community = post.community.copy(isFromSearch = isSearch))
    }
}
