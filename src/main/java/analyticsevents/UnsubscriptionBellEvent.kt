/*
 * Builds the "unsubscription_bell" event carrying the user id as a long.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class UnsubscriptionBellEvent(userId: Long) : AnalyticsEvent("unsubscription_bell") {
    init {
        putLong("user_id", userId)
    }
}
