package app.postevents

import app.feed.model.FeedQuery

/**
 * The feed [feedSource] was scrolled to [position].
 */
class PostPositionChangedEvent(
    val feedSource: FeedQuery.FeedSource,
    val position: Int
)
