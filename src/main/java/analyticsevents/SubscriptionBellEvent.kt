/*
 * Builds the "subscription_bell" event carrying the user id as a long.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SubscriptionBellEvent(userId: Long) : AnalyticsEvent("subscription_bell") {
    init {
        putLong("user_id", userId)
    }
}
