/*
 * Builds the "push_allow" event from the permission flag and the source of the push prompt.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class PushAllowEvent(isAllowed: Boolean, source: PushSource) : AnalyticsEvent("push_allow") {
    init {
        putString("is_allowed", isAllowed.toString())
        // The source string is stored under the key "type", not "source".
        putString("type", source.string)
    }
}
