/*
 * Builds the "onboarding_boardlist" event carrying the integer result unchanged.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class OnboardingBoardlistEvent(result: Int) : AnalyticsEvent("onboarding_boardlist") {
    init {
        putInt("result", result)
    }
}
