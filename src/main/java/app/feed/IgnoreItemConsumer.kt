/*
 * Comment consumer that accepts a comment and performs no action.
 */
package app.feed

import app.comment.Comment

internal object IgnoreItemConsumer : (Comment) -> Unit {
    override fun invoke(comment: Comment) = Unit
}
