/*
 * Declares the "sign_up_screen" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SignUpScreenEvent : AnalyticsEvent("sign_up_screen")
