package routing

import app.feedtab.FeedTab

/**
 * Route params that carry the sub-tab the opened screen should show.
 */
interface CallbackParams {
    fun callback(): FeedTab
}
