/*
 * Holds a screen's users, with an id lookup and an in-place follow toggle that UserListPresenter
 * uses for its local updates.
 */
package userlist

import app.media.indexOfFirstMatch
import `is`.mdk.app.domain.user.UserBrief
import paging.ObservableTagList
import model.ItemsHolder

open class UserBriefList : ItemsHolder() {

    /**
     * UserListPresenter starts its first load only while this is true. Subclasses may override it.
     */
    open val hasMore: Boolean = true

    val users: ObservableTagList<UserBrief> = ObservableTagList.empty()

    fun containsUser(userId: Long): Boolean = users.any { it.id == userId }

    // Flips the follow flag of the matching user in place
    fun toggleFollow(userBrief: UserBrief) {
        // The new flag comes from the stored user, not from the argument, and only the first match
        // is replaced. If no user matches, nothing changes.
        users.indexOfFirstMatch { it.id == userBrief.id }?.let { index ->
            val switchingFollower = users[index]
            users[index] = switchingFollower.copy(isFollow = !switchingFollower.isFollow)
        }
    }
}
