/*
 * Declares the "select_explore" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SelectExploreEvent : AnalyticsEvent("select_explore")
