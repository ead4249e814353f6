/*
 * Screen state for the paged feed: the selected page, each page's content choice and the measured
 * pager height that gates rendering.
 */
package paged.feed

import app.feed.model.FeedQuery.FeedSource
import app.feed.model.FeedQuery.TimePeriod
import app.feed.model.FeedType
import app.mvp.ScreenState

class PagedFeedViewState(isLoggedIn: Boolean) : ScreenState() {

    var feedSize = 0

    override val feedSettings: FeedSource
        get() {
            // Both enum values are in contentTypes, so the throw is not reached with the current
            // FeedPageType values.
            return contentTypes[pageType]
                ?: throw NoSuchElementException("There is no FeedContent.Type for this tab type!")
        }

    private val contentTypes: HashMap<FeedPageType, FeedSource> =
        hashMapOf(
            FeedPageType.HOME to FeedSource.HOME_HOT,
            FeedPageType.POPULAR to FeedSource.POPULAR_HOT
        )
    private val pageCount = FeedPageType.count

    var pageType: FeedPageType = if (isLoggedIn) FeedPageType.HOME else FeedPageType.POPULAR
    var homeContent: Pair<FeedType, TimePeriod?> = FeedType.HOT to null
    var popularContent: Pair<FeedType, TimePeriod?> = FeedType.HOT to null
    /**
     * This is fixed at the page count, 2, at construction and does not follow pageType.
     */
    override val selectedTab: Int = pageCount
    val hasFeedSize: Boolean
        get() {
            return feedSize != 0
        }
}
