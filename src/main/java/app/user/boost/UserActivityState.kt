/*
 * Holds mutable screen state for a user activity: its items, progress, loading flag and activity.
 */
package app.user.boost

import app.board.activity.UserActivityItem
import `is`.mdk.app.domain.user.Boost
import `is`.mdk.app.domain.user.UserActivity
import state.BaseState

class UserActivityState(
    userActivity: UserActivity,
    val enabled: Boolean
) : BaseState() {

    var items: MutableList<UserActivityItem> = ArrayList()
        private set
    var progress: Int = 0
    var loading: Boolean = false
    var activity: UserActivity = userActivity

    /**
     * This list is filtered once at construction, so assigning a new activity later leaves it
     * unchanged.
     */
    private val activeBoosts: List<Boost> = activity.boosts.filter { it.active }
}
