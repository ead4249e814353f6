/*
 * Matches posts whose community id equals the value the tag event provides.
 */
package app.feed

import app.post.Post
import app.tag.TagEvent

internal class PostIdMatchPredicate(private val tagEvent: TagEvent) : (Post) -> Boolean {
    override fun invoke(post: Post) = post.community.id == tagEvent.provide()
}
