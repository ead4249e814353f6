/*
 * Builds the "task_taken" event with the id as a decimal string and the title.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class TaskTakenEvent(id: Long, title: String) : AnalyticsEvent("task_taken") {
    init {
        putString("id", id.toString())
        putString("title", title)
    }
}
