/*
 * Holds the daily quests screen state: the quests sorted by status, one UI item per sorted quest,
 * the current user, a pending updated user and the time remaining. setQuests is the only way to
 * change quests and questUis, and it rebuilds both together. applyBundle feeds a loaded bundle
 * through setQuests and replaces the user.
 */
package app.dailyquests

import screenmodel.LoadableScreenModel as LoadableModel
import app.dailyquests2.DailyQuestItem
import dailyquest.DailyQuest
import dailyquest.DailyQuestBundle
import dailyquest.DailyQuestStatus
import `is`.mdk.app.domain.user.User

class DailyQuestsModel(
        var userId: Long,
        var user: User
) : LoadableModel() {

    var quests: List<DailyQuest> = listOf()
        private set

    var questUis: List<DailyQuestItem> = listOf()
        private set

    /**
     * Staged here until a quest is approved, and only then copied into user.
     */
    var updatedUser: User = User()

    var remainingTime: Long = 0

    // Orders quests by status: done first, then active, then approved
    fun setQuests(quests: List<DailyQuest>) {
        val statuses = quests.groupBy { q -> q.status }

        val orderedQuests = mutableListOf<DailyQuest>()

        // Any status other than these three is dropped. Within a group, the input order is kept,
        // e.g. [ACTIVE a, DONE b, APPROVED c, ACTIVE d] becomes [b, a, d, c].
        statuses[DailyQuestStatus.DONE]?.let { orderedQuests.addAll(it) }
        statuses[DailyQuestStatus.ACTIVE]?.let { orderedQuests.addAll(it) }
        statuses[DailyQuestStatus.APPROVED]?.let { orderedQuests.addAll(it) }

        this.quests = orderedQuests
        this.questUis = buildQuestUis()
    }

    fun applyBundle(bundle: DailyQuestBundle) {
        this.remainingTime = bundle.timeRemained
        this.setQuests(bundle.dailyQuests)
        this.user = bundle.updatedUser
    }

    /**
     * Every rebuild resets each item's completed flag to false.
     */
    private fun buildQuestUis() = quests.map { quest -> DailyQuestItem(quest, false) }
}
