/*
 * Lists feed sort orders, each with the string used as the "sort" value in pagination events.
 */
package analyticsevents

enum class FeedSortType(val string: String) {
    TOP_ALL("top_all"),
    TOP_MONTH("top_month"),
    TOP_WEEK("top_week"),
    TOP_DAY("top_day"),
    HOT("hot"),
    NEW("new"),
    UNKNOWN("unknown")
}
