/*
 * Builds the "nickname_screen" event carrying the given screen string.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class NicknameScreenEvent(screen: String) : AnalyticsEvent("nickname_screen") {
    init {
        putString("screen", screen)
    }
}
