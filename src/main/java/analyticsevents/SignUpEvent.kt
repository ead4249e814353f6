/*
 * Builds the "sign_up" event from the social method and the screen it started on.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SignUpEvent(socialName: String, screen:String) : AnalyticsEvent("sign_up") {
    init {
        putString("sign_up_method", socialName)
        putString("screen",screen)
    }
}
