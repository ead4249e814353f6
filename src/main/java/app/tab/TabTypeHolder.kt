/*
 * Carries one FeedTab value in a read-only tabType property.
 */
package app.tab

import app.feedtab.FeedTab

class TabTypeHolder(
    val tabType: FeedTab
)
