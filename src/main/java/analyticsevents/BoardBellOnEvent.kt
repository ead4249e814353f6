/*
 * Builds the "board_bell_on" event carrying the board url unchanged.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class BoardBellOnEvent(url: String) : AnalyticsEvent("board_bell_on") {
    init {
        putString("board_url", url)
    }
}
