/*
 * Holds the mutable state of the horizontal post pager: feed query, pinned posts, analytics
 * source, tab index, current page and flags for loading, refreshing and the tutorial timer. The
 * post list is not stored; every read of posts calls postsLambda, so it must be assigned before
 * posts is first read.
 */
package app.posts.horizontal

import app.feed.model.FeedQuery
import onboarding2.TaskStatus
import app.post.Post
import base.BaseModel
import paging.ObservableTagList
import `is`.mdk.app.base.app.analytics.source.FeedSource as AnalyticsSource
import strings.DefaultStrings

/**
 * модель экрана с постами
 */
class PostsHorizontalModel(
        val feedContent: FeedQuery,
        private val initialPosition: Int,
        val pinnedPosts: ArrayList<Post>,
        val source: AnalyticsSource,
        var isReversed: Boolean,
        val tabIndex: Int
) : BaseModel() {

    lateinit var postsLambda: () -> ObservableTagList<Post>
    var isLoading = false
    var path = DefaultStrings.defaultPath()
    var isPositionChanged = false
        private set

    var loadStatus: TaskStatus = TaskStatus.NOT_STARTED
    var isRefreshing = false
    var isTimerFired = false
    var isInitialized = true

    /**
     * Once set to any value other than initialPosition, isPositionChanged stays true even if the
     * position comes back, e.g. start 3, then 5, then 3 leaves it true.
     */
    var position: Int = initialPosition
        set(value) {
            if (!isPositionChanged && value != initialPosition) {
                isPositionChanged = true
            }
            field = value
        }

    val posts: ObservableTagList<Post>
        get() = postsLambda()

    val currentPosition: Int
        get() = position

    val isAtStart: Boolean
        get() = initialPosition == currentPosition

    val isAwayFromStart: Boolean
        get() = initialPosition != currentPosition

    /**
     * Both flags are needed: the presenter sets isRefreshing for an in-progress tutorial status
     * and isTimerFired when the reload timer ticks.
     */
    fun canRefresh(): Boolean {
        return isRefreshing && isTimerFired
    }
}
