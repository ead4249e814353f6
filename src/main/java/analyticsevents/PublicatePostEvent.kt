/*
 * Builds the "publicate_post" event describing which parts a published post has; every flag goes
 * out as the string "true" or "false".
 */
package analyticsevents

import eventcore.AnalyticsEvent

class PublicatePostEvent(
    isBoard: Boolean,
    boardUrl: String,
    title: Boolean,
    text: Boolean,
    image: Boolean,
    gif: Boolean,
    link: Boolean,
    video: Boolean
) : AnalyticsEvent("publicate_post") {
    init {
        // The keys match those of the "draft_post" event, so draft and published posts report the
        // same parameters.
        putString("is_board", isBoard.toString())
        putString("board_url", boardUrl)
        putString("title", title.toString())
        putString("text", text.toString())
        putString("image", image.toString())
        putString("gif", gif.toString())
        putString("link", link.toString())
        putString("video", video.toString())
    }
}
