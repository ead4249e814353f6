/*
 * Declares the "delete_profile" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class DeleteProfileEvent : AnalyticsEvent("delete_profile")
