/*
 * Holds one daily quest with its title, body, value, progress counts and a status that can change,
 * and is Serializable.
 */
package dailyquest

import java.io.Serializable

data class DailyQuest(
    val id: Long = 0,
    val title: String = "",
    val body: String = "",
    val value: Int = 0,
    val currentProgress: Int = 0,
    val maxProgress: Int = 0,
    var status: DailyQuestStatus = DailyQuestStatus.UNKNOWN
) : Serializable
