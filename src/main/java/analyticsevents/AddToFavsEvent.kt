package analyticsevents

import eventcore.AnalyticsEvent

/**
 * Only the item id is recorded, via putLongParam.
 */
class AddToFavsEvent(itemId: Long) : AnalyticsEvent("add_to_favs") {
    init {
        putLongParam("item_id", itemId)
    }
}
