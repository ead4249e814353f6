package commentevents

import app.comment.Comment
import app.comment.CommentRate
import `in`.MediaItem

/**
 * A comment was created, edited, deleted or rated. [createdComment] is set only for CREATE, [text]
 * and [mediaItem] only for EDIT, [commentRate] only for RATE_CHANGED; [id] names the comment in the
 * other three cases.
 */
class CommentChangedEvent(
    val eventType: CommentChangeType,
    val id: Long? = null,
    val text: String? = null,
    val mediaItem: MediaItem? = null,
    val commentRate: CommentRate? = null,
    val createdComment: Comment? = null
)
