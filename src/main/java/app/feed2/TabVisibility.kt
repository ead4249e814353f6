/*
 * Pairs a feed source with a FeedTab, and both are fixed at construction.
 */
package app.feed2

import app.feed.model.FeedQuery

class TabVisibility(
    val visibleType: FeedQuery.FeedSource,
    val holder: FeedTab
)
