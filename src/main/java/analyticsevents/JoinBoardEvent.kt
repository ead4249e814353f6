/*
 * Builds the "join_board" event from the board url and the entry source string.
 */
package analyticsevents

import `is`.mdk.app.base.app.analytics.source.EntrySource
import eventcore.AnalyticsEvent

class JoinBoardEvent(url: String, source: EntrySource) : AnalyticsEvent("join_board") {
    init {
        putString("board_url", url)
        putString("source", source.string)
    }
}
