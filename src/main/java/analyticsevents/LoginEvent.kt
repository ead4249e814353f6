/*
 * Builds the "login" event, storing socialName under "sign_up_method".
 */
package analyticsevents

import eventcore.AnalyticsEvent

class LoginEvent(socialName: String) : AnalyticsEvent("login") {
    init {
        putString("sign_up_method", socialName)
    }
}
