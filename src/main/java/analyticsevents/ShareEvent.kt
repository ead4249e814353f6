/*
 * Builds the "share" event from the item id and the name of the target app.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class ShareEvent(itemId: Long, targetAppName: String) : AnalyticsEvent("share") {
    init {
        // The item id is stored as a decimal string, and the target app goes under "source".
        putString("item_id", itemId.toString())
        putString("source", targetAppName)
    }
}
