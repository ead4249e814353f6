/*
 * Builds the "blocked_user" event carrying the blocked item id as a long.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class BlockedUserEvent(itemId: Long) : AnalyticsEvent("blocked_user") {
    init {
        putLong("item_id", itemId)
    }
}
