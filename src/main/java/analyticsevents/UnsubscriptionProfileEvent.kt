/*
 * Builds the "unsubscription_profile" event carrying the item id as a long.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class UnsubscriptionProfileEvent(itemId: Long) : AnalyticsEvent("unsubscription_profile") {
    init {
        putLong("item_id", itemId)
    }
}
