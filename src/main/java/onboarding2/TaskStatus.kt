/*
 * Maps stored integer ids to task statuses. fromId returns NOT_STARTED for any id with no match.
 */
package onboarding2

enum class TaskStatus(val id: Int) {
    NOT_STARTED(-1), IN_PROGRESS(0), COMPLETED(1);

    companion object {

        fun fromId(id: Int): TaskStatus =
                values().firstOrNull { it.id == id } ?: NOT_STARTED
    }
}
