/*
 * Holds the last loaded FriendsInfo and derives the banner's counters from it. Every derived value
 * falls back to zero when no data has been set, so the view can read them before the first load
 * finishes.
 */
package `is`.mdk.app.f_profile.profile.widget.friends

import app.friends.FriendsInfo
import `is`.mdk.app.f_profile.profile.widget.base.ProfileWidgetModel

class FriendsBannerState
    : ProfileWidgetModel() {

    private var friendsData: FriendsInfo? = null

    // Only checks that data is set, so a result with zero friends and zero reward still counts as
    // content.
    override fun hasContent(): Boolean =
        friendsData != null

    // Counts entries in invitedFriends, which is separate from newFriendsCount behind
    // friendsCount.
    fun friendsListSize() =
        friendsData?.invitedFriends?.size ?: 0

    fun hasFriends(): Boolean =
        friendsCount != 0

    // An exact float comparison, so any non-zero amount such as 0.5f counts as a reward.
    fun hasReward(): Boolean =
        !(rewardAmount == 0f)


    val friendsCount: Int
        get() = friendsData?.newFriendsCount ?: 0

    val rewardAmount: Float
        get() = friendsData?.earnedMonth ?: 0f

    val hasFriendsOrReward: Boolean
        get() = hasFriends() || hasReward()

    // Passing null makes hasContent false again and sets every counter back to zero.
    fun setFriendsData(friendsData: FriendsInfo?) {
        this.friendsData = friendsData
    }
}
