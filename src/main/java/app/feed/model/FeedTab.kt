/*
 * Tabs of the main feed, each bound to a popular source. TOP is split by period, so five tabs
 * share POPULAR_TOP.
 */
package app.feed.model

enum class FeedTab(val feedContentType: FeedQuery.FeedSource) {
    HOT(FeedQuery.FeedSource.POPULAR_HOT), NEW(FeedQuery.FeedSource.POPULAR_NEW), TOP(FeedQuery.FeedSource.POPULAR_TOP),
    TOP_DAY(FeedQuery.FeedSource.POPULAR_TOP),
    TOP_WEEK(FeedQuery.FeedSource.POPULAR_TOP),
    TOP_MONTH(FeedQuery.FeedSource.POPULAR_TOP),
    TOP_ALL(FeedQuery.FeedSource.POPULAR_TOP),
    COMPLAINTS(FeedQuery.FeedSource.COMPLAINTS), INTERESTING(FeedQuery.FeedSource.INTERESTING);

    /**
     * Taken from the source's ordering, so TOP and all four TOP_* tabs share id 4.
     */
    val id get() = feedContentType.feedType.id

    companion object {
        /**
         * Looks only at the source's ordering, so HOME_TOP with DAY gives TOP_DAY even though that
         * tab holds POPULAR_TOP.
         */
        fun resolve(feedContentType: FeedQuery.FeedSource, period:FeedQuery.TimePeriod?) =
            when {
                feedContentType.feedType == FeedType.TOP && period == FeedQuery.TimePeriod.DAY -> TOP_DAY
                feedContentType.feedType == FeedType.TOP && period == FeedQuery.TimePeriod.WEEK -> TOP_WEEK
                feedContentType.feedType == FeedType.TOP && period == FeedQuery.TimePeriod.MONTH -> TOP_MONTH
                feedContentType.feedType == FeedType.TOP && period == FeedQuery.TimePeriod.ALL -> TOP_ALL

                // Must follow the period checks: a TOP source with a null period lands here.
                feedContentType.feedType == FeedType.TOP -> TOP
                feedContentType.feedType == FeedType.HOT -> HOT
                feedContentType.feedType == FeedType.NEW -> NEW
                feedContentType.feedType == FeedType.COMPLAINTS -> COMPLAINTS
                feedContentType.feedType == FeedType.INTERESTING -> INTERESTING
                else -> null
            }
    }

}
