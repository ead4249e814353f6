/*
 * Builds the "onboarding_topics" event carrying the integer result unchanged.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class OnboardingTopicsEvent(result: Int) : AnalyticsEvent("onboarding_topics") {
    init {
        putInt("result", result)
    }
}
