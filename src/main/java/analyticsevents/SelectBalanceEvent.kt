/*
 * Declares the "select_balance" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SelectBalanceEvent : AnalyticsEvent("select_balance")
