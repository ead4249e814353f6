/*
 * Builds the "open_post" event from the opened post and the feed source.
 */
package analyticsevents

import app.media.booleanToInt
import app.post.Post
import `is`.mdk.app.base.app.analytics.source.FeedSource
import eventcore.AnalyticsEvent

class OpenPostEvent(post: Post, source: FeedSource) : AnalyticsEvent("open_post"){
    init {
        // The post id goes out as a long under "item_id".
        putLong("item_id",post.id)
        // Records whether the post is the user's own, converted by booleanToInt.
        putInt("is_my", post.isMy.booleanToInt())
        // The board id is stored as a decimal string, not as a number.
        putString("board_id",post.community.id.toString())
        putString("board_url",post.community.url)
        putString("source",source.string)
    }
}
