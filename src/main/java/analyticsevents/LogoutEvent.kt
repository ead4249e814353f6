/*
 * Declares the "logout" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class LogoutEvent : AnalyticsEvent("logout")
