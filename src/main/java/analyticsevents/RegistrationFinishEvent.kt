/*
 * Declares the "registration_finish" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class RegistrationFinishEvent : AnalyticsEvent("registration_finish")
