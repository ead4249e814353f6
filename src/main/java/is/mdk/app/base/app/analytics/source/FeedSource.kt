/*
 * Analytics labels for the feed content came from, plus a mapper from the feed query's source
 * type. The hot, new and top sort variants of one feed collapse into a single label. `string` is a
 * var so a constant can carry a title known only at runtime.
 */
package `is`.mdk.app.base.app.analytics.source

import app.feed.model.FeedQuery.FeedSource as FeedType
import strings.DefaultStrings

enum class FeedSource(var string: String) {
    HOT("hot"),
    NEW("new"),
    TOP("top"),
    OTHER_PROFILE_CAROUSEL_FAVS("other_profile_carousel_favs"),
    SWIPE("swipe"),
    HOME("home"),
    POPULAR("popular"),
    BOARD("board"),
    OTHER_PROFILE_POSTS("other_profile_posts"),
    OTHER_PROFILE_FAVS("other_profile_favs"),
    MY_POSTS("my_posts"),
    MY_ROCKETED_POSTS("my_rocketed_posts"),
    MY_PROFILE_COMMENTS("my_profile_comments"),
    MY_PROFILE_FAVS("my_profile_favs"),
    NOTIFICATIONS("notifications"),
    FOLLOWING_POSTS("following_posts"),
    FOLLOWING_FAVS("following_favs"),
    SEARCH_POSTS("search_posts"),
    SHARE_LINK("share_link"),
    CREATE_SCREEN("create_screen"),
    PUSH_POPULAR("push_popular"),
    PUSH_PINNED("push_pinned"),
    PUSH_100("push_100"),
    PUSH_OTHER("push_other"),
    PUSH("push"),
    /**
     * TAG and CATEGORY start with the fallback string. fromFeedType replaces CATEGORY's string.
     */
    TAG(DefaultStrings.fallback()),
    CATEGORY(DefaultStrings.fallback()),
    UNKNOWN("unknown");

    companion object {
        /**
         * For example, HOME_NEW maps to HOME and COMMUNITY_TOP maps to BOARD. The CATEGORY_POSTS
         * branch writes categoryTitle into the single shared CATEGORY constant. That value
         * therefore stays visible to every later reader until another call overwrites it.
         */
        fun fromFeedType(feedType: FeedType, tagTitle: String, categoryTitle: String): `is`.mdk.app.base.app.analytics.source.FeedSource? =
                when (feedType) {
                    FeedType.POPULAR_HOT, FeedType.POPULAR_NEW, FeedType.POPULAR_TOP -> `is`.mdk.app.base.app.analytics.source.FeedSource.POPULAR
                    FeedType.HOME_HOT, FeedType.HOME_NEW, FeedType.HOME_TOP -> `is`.mdk.app.base.app.analytics.source.FeedSource.HOME
                    FeedType.COMMUNITY_HOT, FeedType.COMMUNITY_NEW, FeedType.COMMUNITY_TOP -> `is`.mdk.app.base.app.analytics.source.FeedSource.BOARD
                    FeedType.MY_POSTS_HOT, FeedType.MY_POSTS_NEW, FeedType.MY_POSTS_TOP -> `is`.mdk.app.base.app.analytics.source.FeedSource.MY_POSTS
                    FeedType.OTHER_PROFILE_HOT, FeedType.OTHER_PROFILE_NEW, FeedType.OTHER_PROFILE_TOP -> `is`.mdk.app.base.app.analytics.source.FeedSource.OTHER_PROFILE_POSTS
                    FeedType.MY_PROFILE_FAVS -> `is`.mdk.app.base.app.analytics.source.FeedSource.MY_PROFILE_FAVS
                    FeedType.OTHER_PROFILE_FAVS -> `is`.mdk.app.base.app.analytics.source.FeedSource.OTHER_PROFILE_FAVS
                    FeedType.SEARCH -> `is`.mdk.app.base.app.analytics.source.FeedSource.SEARCH_POSTS
                    FeedType.ROCKET_POSTS -> `is`.mdk.app.base.app.analytics.source.FeedSource.MY_ROCKETED_POSTS
                    FeedType.CATEGORY_POSTS -> `is`.mdk.app.base.app.analytics.source.FeedSource.CATEGORY.apply { string = categoryTitle }
                    else -> null
                }
    }
}
