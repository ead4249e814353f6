/*
 * Quest statuses keyed by a numeric id; any unmatched or null id resolves to UNKNOWN.
 */
package dailyquest

enum class DailyQuestStatus(val id: Int) {
    ACTIVE(0), DONE(1), APPROVED(2), UNKNOWN(-1);

    companion object {
        fun fromId(id: Int?): DailyQuestStatus = values().find { it.id == id } ?: UNKNOWN
    }
}
