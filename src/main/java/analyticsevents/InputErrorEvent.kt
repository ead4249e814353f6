/*
 * Builds the "input_error" event naming the screen and the field that failed input.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class InputErrorEvent(screenName: String, errorName: String) : AnalyticsEvent("input_error") {
    init {
        putString("screen_name", screenName)
        // The errorName argument is stored under the key "error_field".
        putString("error_field", errorName)
    }
}
