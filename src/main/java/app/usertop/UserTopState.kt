/*
 * Holds the leaderboard screen's data and derives list rows and positions from it. The current
 * board supplies the rows and the user's own entry. The previous board supplies the first three
 * avatar URLs and the bundle handed to the full screen. Remaining time is recomputed only when a
 * new bundle carries a non-empty timeToReset.
 */
package app.usertop

import app.explore.TopUsersInfo
import app.explore.TopUsersInfoBundle
import app.time.TimeFormatter
import `is`.mdk.app.domain.user.TopUser
import state.BaseState
import app.topusers.TopUserUi as TopUserItem
import refresh.RefreshState

class UserTopState(
    private var userTop: TopUsersInfoBundle,
    private val isCompact: Boolean
) : BaseState() {

    private fun getTopBoard(): TopUsersInfo = userTop.currentTop

    private fun indexOfSelf(): Int = getTopBoard().users.indexOf(getSelfEntry())

    /**
     * Counts one row before the list, plus one more in compact mode, so self at index 2 is
     * position 3 normally and 4 in compact mode.
     */
    private fun headerOffset(): Int = (if (isCompact) 1 else 0) + 1

    private fun getSelfBoard(): TopUsersInfo? = userTop.previousTop

    fun copyWithSelf(): TopUsersInfoBundle = TopUsersInfoBundle(getSelfBoard() ?: TopUsersInfo())

    fun buildItems(): List<TopUserItem> {
        val users = getTopBoard().users
        // Every row is scaled against the highest periodEarnings, and an empty board yields no
        // rows.
        val maxSum = users.maxByOrNull { it.periodEarnings }?.periodEarnings ?: return emptyList()
        return users.map {
            TopUserItem(it, maxSum, isCompact, !isCompact)
        }
    }

    fun getSelfEntry(): TopUser = getTopBoard().me

    fun getSelfPosition(): Int? {
        val index = indexOfSelf()
        return if (index == -1) null else headerOffset() + index
    }

    fun getNames(): List<String> {
        return getSelfBoard()?.users?.asSequence()?.map {
            it.avatarUrl
        }?.take(3)?.toList() ?: emptyList()
    }

    val isCompactMode: Boolean
        get() = isCompact

    val isLoading: Boolean
        get() = userTop.isTopEmpty()

    fun hasPoints(): Boolean = getSelfEntry().topPlace > 0

    fun getUserTop(): TopUsersInfoBundle = userTop

    fun setUserTop(userTop: TopUsersInfoBundle) {
        this.userTop = userTop
        if (userTop.timeToReset.length > 0) {
            remainingMillis = TimeFormatter.millisSince(userTop.timeToReset)
            // Whole minutes, truncated: 125000 ms gives 2.
            remainingMinutes = remainingMillis / 60000
        }
    }

    /**
     * The setter is public because the presenter's ticks lower this value, while remainingMinutes
     * keeps its value from the last setUserTop.
     */
    var remainingMillis: Long = 0
    var remainingMinutes: Long = 0
        private set

    var refreshState = RefreshState.HIDE

    fun setScreenState(state: RefreshState) {
        refreshState = state
    }
}
