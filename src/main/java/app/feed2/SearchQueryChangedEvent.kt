/*
 * Carries a query that defaults to null, and equality compares only that query.
 */
package app.feed2

data class SearchQueryChangedEvent(
    val query: String? = null
)
