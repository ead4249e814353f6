package app.board.wiring

import app.feed.model.FeedQuery.FeedSource
import app.feed.model.FeedQuery.TimePeriod
import app.feed.model.FeedType
import `is`.mdk.app.base.app.analytics.source.TagSource
import `is`.mdk.app.domain.tag.Tag
import state.BaseState

/**
 * Per-screen UI state that the presenter mutates and re-renders; page starts from the route
 * position.
 */
class BoardState(private val source: TagSource,
                 var page: Int,
                 var board: Tag = Tag(),
                 var currentCommunityFeedType: FeedSource = FeedSource.COMMUNITY_HOT) : BaseState() {
    /**
     * Default selection until the saved feed selection for the board is parsed after loading.
     */
    var feed: Pair<FeedType, TimePeriod?> = FeedType.HOT to null

    // set once a tab has been selected; decides which screen name is tracked
    var isFollowPosts: Boolean = false
    /**
     * Read straight from the board, so it only changes when board is replaced.
     */
    val isFavorite: Boolean get() = board.isFavorite
    var moderator = false
}
