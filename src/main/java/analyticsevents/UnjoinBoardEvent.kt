/*
 * Builds the "unjoin_board" event from the board url and the entry source string.
 */
package analyticsevents

import `is`.mdk.app.base.app.analytics.source.EntrySource
import eventcore.AnalyticsEvent

class UnjoinBoardEvent(url: String, source: EntrySource) : AnalyticsEvent("unjoin_board") {
    init {
        putString("board_url", url)
        putString("source", source.string)
    }
}
