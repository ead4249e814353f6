/*
 * Groups feed sources under the two feed tabs. The lookup map is built once in the companion
 * object and is shared by all callers.
 */
package app.feed2

import app.feed.model.FeedQuery
import app.feed.model.FeedQuery.FeedSource.HOME_HOT
import app.feed.model.FeedQuery.FeedSource.HOME_NEW
import app.feed.model.FeedQuery.FeedSource.HOME_TOP
import app.feed.model.FeedQuery.FeedSource.MY_POSTS_HOT
import app.feed.model.FeedQuery.FeedSource.POPULAR_HOT
import app.feed.model.FeedQuery.FeedSource.POPULAR_NEW
import app.feed.model.FeedQuery.FeedSource.POPULAR_TOP
import app.feed.model.FeedQuery.FeedSource.ROCKET_POSTS

enum class FeedTab {
    MAIN_FEED, MAIN_PROFILE;

    companion object {
        /**
         * MAIN_FEED maps to six sources and MAIN_PROFILE to two, and no source appears under both
         * tabs.
         */
        val feedContentMap: HashMap<FeedTab, Set<FeedQuery.FeedSource>> = hashMapOf(
            MAIN_FEED to setOf(POPULAR_HOT, POPULAR_NEW, POPULAR_TOP, HOME_HOT, HOME_NEW, HOME_TOP),
            MAIN_PROFILE to setOf(MY_POSTS_HOT, ROCKET_POSTS)
        )
    }
}
