/*
 * Declares the "skip_registration" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SkipRegistrationEvent : AnalyticsEvent("skip_registration")
