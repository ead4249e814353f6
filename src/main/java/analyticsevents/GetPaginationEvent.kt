/*
 * Builds the "get_pagination" event for one loaded feed page.
 */
package analyticsevents

import `is`.mdk.app.base.app.analytics.source.FeedSource
import eventcore.AnalyticsEvent

class GetPaginationEvent(
    pageId: String,
    offset: Int,
    feedSource: FeedSource,
    feedSortType: FeedSortType,
    layoutType: String,
    boardUrl: String
) : AnalyticsEvent("get_pagination") {
    /**
     * Keys are shorter than the parameter names: pageId goes under "pag_id", feedSource under
     * "feed", feedSortType under "sort", layoutType under "layout".
     */
    init {
        putString("pag_id", pageId)
        // Only offset is stored as an integer; every other value here is a string.
        putInt("offset", offset)
        putString("feed", feedSource.string)
        putString("sort", feedSortType.string)
        putString("layout", layoutType)
        putString("board_url", boardUrl)
    }
}
