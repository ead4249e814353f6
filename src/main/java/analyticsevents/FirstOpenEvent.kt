/*
 * Declares the "first_open" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class FirstOpenEvent: AnalyticsEvent(event = "first_open")
