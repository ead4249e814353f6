/*
 * A Serializable bundle of the time remaining, the daily quests and an updated user.
 */
package dailyquest

import `is`.mdk.app.domain.user.User
import java.io.Serializable

data class DailyQuestBundle(
    val timeRemained: Long = 0,
    val dailyQuests: List<DailyQuest> = emptyList(),
    val updatedUser: User = User()
) : Serializable
