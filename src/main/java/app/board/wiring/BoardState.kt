package app.board.wiring

import app.feed.model.FeedQuery.FeedSource
import app.feed.model.FeedQuery.TimePeriod
import app.feed.model.FeedType
import `is`.mdk.app.base.app.analytics.source.EntrySource as TagSource
import `is`.mdk.app.domain.tag.Tag
import screen.BaseScreenModel as BaseState
import app.tokens.LoadStates
import visibility.ContentVisibility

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

    /**
     * Hiding the content shows the refresh progress over it until the next load state is set.
     */
    fun setVisibility(visibility: ContentVisibility) {
        loadState = if (visibility == ContentVisibility.HIDE) LoadStates.sending() else LoadStates.none()
    }
}
