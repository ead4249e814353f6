/*
 * Groups a comment with its post and four comment ids, each of which may be null.
 */
package app.feed.post

import app.comment.Comment
import app.post.Post

data class PostCommentBundle(
        val comment: Comment,
        val post: Post,
        val openedCommentId: Long?,
        val publishedCommentId: Long?,
        val replyCommentId: Long?,
        val editingCommentId: Long?,
)
