/*
 * Builds the "add_comment" event, flagging a reply when rootCommentId is nonzero and a media type
 * from hasPreviewableMedia, both converted by booleanToInt.
 */
package analyticsevents

import app.comment.Comment
import app.media.booleanToInt
import eventcore.AnalyticsEvent

class AddCommentEvent(comment: Comment) : AnalyticsEvent("add_comment") {
    init {
        putInt("is_reply", (comment.rootCommentId != 0L).booleanToInt())
        putInt("media_type", comment.hasPreviewableMedia.let(Boolean::booleanToInt))
    }
}
