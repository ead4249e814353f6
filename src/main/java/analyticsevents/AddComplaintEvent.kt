/*
 * Builds the "add_complaint" event from the reported item's id, its entity type string and the
 * reason string.
 */
package analyticsevents

import app.analytics2.EntityType
import eventcore.AnalyticsEvent
import moderation.ReportReason

class AddComplaintEvent(itemId: Long, itemType: EntityType, claimReason: ReportReason) :
    AnalyticsEvent("add_complaint") {
    init {
        putLong("item_id", itemId)
        putString("item_type", itemType.string)
        putString("complaint_type", claimReason.string)
    }
}
