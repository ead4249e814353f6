/*
 * Serves daily quests through the cached loader it extends and sends quest claims straight to the
 * data source.
 */
package app.gamification

import app.data.source.CachedDataLoader
import connection.ConnectionProvider
import dailyquest.DailyQuestBundle
import gamification.GamificationDataSource
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Daily quests: loading them and claiming the reward of a finished one.
 */
class GamificationInteractor(
    connectionProvider: ConnectionProvider,
    private val gamificationDataSource: GamificationDataSource
) : CachedDataLoader(connectionProvider) {

    /**
     * The loader chooses the query mode, and this lambda only forwards it, so cache and network
     * handling live in hybridQueryWithSimpleCacheSingle.
     */
    fun observeDailyQuests(): Observable<DailyQuestBundle> =
        hybridQueryWithSimpleCacheSingle { queryMode -> gamificationDataSource.getDailyQuests(queryMode) }

    /**
     * This call does not go through the cache: the claim reaches the data source directly, and the
     * Int is whatever approveDailyQuest emits.
     */
    fun claimQuest(questId: Long): Single<Int> = gamificationDataSource.approveDailyQuest(questId)
}
