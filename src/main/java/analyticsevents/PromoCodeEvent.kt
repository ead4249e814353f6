/*
 * Builds the "promo_code" event with the confirmation flag sent as "true" or "false".
 */
package analyticsevents

import eventcore.AnalyticsEvent

class PromoCodeEvent(isConfirmed: Boolean) : AnalyticsEvent("promo_code") {
    init {
        putString("is_confirmed", isConfirmed.toString())
    }
}
