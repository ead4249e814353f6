/*
 * Declares the "select_boosts" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SelectBoostsEvent : AnalyticsEvent("select_boosts")
