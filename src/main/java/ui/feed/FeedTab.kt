/*
 * Lists the profile tabs and maps a feed query's source to its tab. Sources not listed return
 * null, so callers must handle having no tab.
 */
package ui.feed

import app.feed.model.FeedQuery
import app.feed.model.FeedQuery.FeedSource

enum class FeedTab {
    USER_POSTS,
    ROCKETED_POSTS,
    COMMENTS;

    companion object {
        // A missing query stands for the comments tab.
        fun fromFeed(feedQuery: FeedQuery?) = when (feedQuery?.type) {
            null -> COMMENTS

            FeedSource.MY_POSTS_HOT,
            FeedSource.OTHER_PROFILE_HOT -> USER_POSTS

            FeedSource.ROCKET_POSTS -> ROCKETED_POSTS

            else -> null
        }
    }
}
