/*
 * Builds the "sign_up_icon" event, storing the social network under "sign_up_method" along with
 * the screen.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SignUpIconEvent(socialNetworkName: String, screen: String) : AnalyticsEvent("sign_up_icon") {
    init {
        putString("sign_up_method", socialNetworkName)
        putString("screen", screen)
    }
}
