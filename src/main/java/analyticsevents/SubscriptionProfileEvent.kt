/*
 * Builds the "subscription_profile" event carrying the item id as a long.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SubscriptionProfileEvent(itemId: Long) : AnalyticsEvent("subscription_profile") {
    init {
        putLong("item_id", itemId)
    }
}
