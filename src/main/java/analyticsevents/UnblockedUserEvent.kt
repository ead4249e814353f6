/*
 * Builds the "unblocked_user" event carrying the item id as a long.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class UnblockedUserEvent(itemId: Long) : AnalyticsEvent("unblocked_user") {
    init {
        putLong("item_id", itemId)
    }
}
