/*
 * Builds the "add_rate" event from the rate action string and the rated item's entity type string.
 */
package analyticsevents

import app.analytics2.EntityType
import app.reaction.RateAction
import eventcore.AnalyticsEvent

class AddRateEvent(analyticsRateType: RateAction, itemType: EntityType) :
    AnalyticsEvent("add_rate") {
    init {
        putString("rate_type", analyticsRateType.string)
        putString("item_type", itemType.string)
    }
}
