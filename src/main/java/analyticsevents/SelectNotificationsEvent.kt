/*
 * Declares the "select_notifications" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SelectNotificationsEvent : AnalyticsEvent("select_notifications")
