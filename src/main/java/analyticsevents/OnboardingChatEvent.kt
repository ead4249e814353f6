/*
 * Builds the "onboarding_chat" event carrying the integer result unchanged.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class OnboardingChatEvent(result: Int) : AnalyticsEvent("onboarding_chat") {
    init {
        putInt("result", result)
    }
}
