/*
 * Predicate that accepts a post only when it is not a draft.
 */
package app.posts.horizontal

import app.post.Post

internal object PostVisibilityFilter : (Post) -> Boolean {
    override fun invoke(post: Post): Boolean {
        return !post.isDraft
    }
}
