package gamification

import app.network.BaseRepository
import dailyquest.DailyQuestBundle
import io.reactivex.Single
import `is`.mdk.app.i_gamification.GamificationApi

/**
 * The daily quests of the backend.
 */
class GamificationDataSource(private val gamificationApi: GamificationApi) : BaseRepository() {

    fun getDailyQuests(queryMode: Int): Single<DailyQuestBundle> =
        gamificationApi.getDailyQuests(queryMode).map { it.transform() }

    /** Approves a finished quest; gives the user's level after the reward. */
    fun approveDailyQuest(taskId: Long): Single<Int> =
        gamificationApi.approveDailyQuest(taskId).map { it.transform().userLevel }
}
