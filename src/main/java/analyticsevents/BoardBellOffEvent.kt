/*
 * Builds the "board_bell_off" event carrying the board url unchanged.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class BoardBellOffEvent(url:String) : AnalyticsEvent("board_bell_off"){
    init {
        putString("board_url",url)
    }
}
