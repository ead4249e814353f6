/*
 * Applies comment change events to a mutable comment list that the caller owns, and tells the
 * handler when to redraw. onCommentChanged picks the action from the event type. A create event
 * goes straight to the handler, while edit, delete and rate events first find the comment by id
 * and then change the list. Those three changes all go through applyToComment, so refreshComments
 * runs only after a matching comment was found and changed. A null or unknown id leaves the list
 * as it is and causes no refresh.
 */
package comments2

import app.comment.Comment
import app.comment.CommentRate
import app.media.indexOfFirstMatch
import commentevents.CommentChangeType
import commentevents.CommentChangedEvent
import `in`.MediaItem as Rate
import strings.DefaultStrings

/**
 * Callbacks the dispatcher uses: onCommentCreated for create events, and refreshComments after any
 * in-place change to the list.
 */
interface CommentChangeHandler {
    fun onCommentCreated()

    fun refreshComments()

    object CommentChangeDispatcher {
        fun onCommentChanged(
            handler: CommentChangeHandler,
            commentChangedEvent: CommentChangedEvent,
            comments: MutableList<Comment>,
        ) {
            val type = commentChangedEvent.eventType
            val commentId = commentChangedEvent.id
            when (type) {
                // A create event does not touch the list; the handler decides how to bring the new
                // comment in.
                CommentChangeType.CREATE -> handler.onCommentCreated()
                CommentChangeType.EDIT -> editComment(
                    handler = handler,
                    commentId = commentId,
                    text = commentChangedEvent.text,
                    rate = commentChangedEvent.mediaItem,
                    comments = comments,
                )
                CommentChangeType.DELETE -> removeComment(handler, commentId, comments)
                CommentChangeType.RATE_CHANGED -> applyRate(
                    handler = handler,
                    commentId = commentId,
                    rate = commentChangedEvent.commentRate,
                    comments = comments,
                )
            }
        }

        private fun removeComment(handler: CommentChangeHandler, commentId: Long?, comments: MutableList<Comment>) {
            applyToComment(handler, commentId, comments) { index ->
                comments.removeAt(index)
            }
        }

        private fun editComment(
            handler: CommentChangeHandler,
            commentId: Long?,
            text: String?,
            rate: Rate?,
            comments: MutableList<Comment>,
        ) {
            // A null text is replaced by DefaultStrings.empty(), so copy always gets a non-null
            // text.
            val newText = text ?: DefaultStrings.empty()
            // The element is replaced by a copy, and mediaItem always takes the event's value, so
            // an edit event with a null media item clears the existing one.
            applyToComment(handler, commentId, comments) { index ->
                comments[index] = comments[index].copy(
                    text = newText,
                    mediaItem = rate,
                )
            }
        }

        private fun applyRate(
            handler: CommentChangeHandler,
            commentId: Long?,
            rate: CommentRate?,
            comments: MutableList<Comment>,
        ) {
            // A null rate returns before the lookup, so nothing changes and no refresh happens.
            rate ?: return
            applyToComment(handler, commentId, comments) { index ->
                val comment = comments[index]
                // Unlike an edit, the rating fields are set through provide() on the existing
                // element, and the list slot is not replaced.
                comment.provide().rateType = rate.rateType
                comment.provide().rating = rate.rating
            }
        }

        private fun findCommentIndex(commentId: Long?, comments: List<Comment>): Int? {
            return comments.indexOfFirstMatch {
                // The null check sits inside the predicate, so a null id never matches; for id 5
                // in a list with ids [3, 5], the match is at index 1.
                commentId != null && it.id == commentId
            }
        }

        private fun applyToComment(
            handler: CommentChangeHandler,
            commentId: Long?,
            comments: MutableList<Comment>,
            action: (Int) -> Unit,
        ) {
            // The action runs before the refresh, so the handler always redraws the
            // already-changed list.
            val index = findCommentIndex(commentId, comments) ?: return
            action(index)
            handler.refreshComments()
        }
    }
}
