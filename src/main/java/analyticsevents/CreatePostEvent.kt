/*
 * Builds the "create_post" event from the screen source string, the fame flag and the board url.
 */
package analyticsevents

import `is`.mdk.app.base.app.analytics.source.ScreenSource
import eventcore.AnalyticsEvent

class CreatePostEvent(source: ScreenSource, isFame: Boolean, boardUrl: String) :
    AnalyticsEvent("create_post") {
    init {
        putString("source", source.string)
        // The flag goes out as the text "true" or "false", not as an integer.
        putString("fame", isFame.toString())
        putString("board_url", boardUrl)
    }
}
