/*
 * Declares the "select_activity" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SelectActivityEvent : AnalyticsEvent("select_activity")
