package app.post3

import app.feed.model.FeedQuery.FeedSource
import app.feed.model.FeedQuery.FeedSource.*

val POST_FEED_TYPES: Set<FeedSource> = setOf(
        MY_POSTS_HOT,
        MY_POSTS_NEW,
        MY_POSTS_TOP,

        OTHER_PROFILE_HOT,
        OTHER_PROFILE_NEW,
        OTHER_PROFILE_TOP,

        ROCKET_POSTS,

        MY_PROFILE_FAVS,
        OTHER_PROFILE_FAVS
)
