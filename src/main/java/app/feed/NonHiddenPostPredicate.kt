/*
 * Predicate that accepts a post only when it is not a draft.
 */
package app.feed

import app.post.Post

internal object NonHiddenPostPredicate : (Post) -> Boolean {
    override fun invoke(post: Post) = !post.isDraft
}
