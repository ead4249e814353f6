/*
 * Builds the "add_to_favs" event carrying the item id as a long.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class AddToFavsEvent(itemId: Long) : AnalyticsEvent("add_to_favs") {
    init {
        putLong("item_id", itemId)
    }
}
