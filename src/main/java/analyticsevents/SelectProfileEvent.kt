/*
 * Declares the "select_profile" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SelectProfileEvent : AnalyticsEvent("select_profile")
