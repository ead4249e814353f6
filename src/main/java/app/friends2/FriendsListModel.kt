/*
 * Holds the friends screen state on top of the refreshable list model. Assigning response copies
 * its invited friends into friends and sorts them. Recency categories come from the current time
 * and each friend's seen flag, and getCategoryChange compares the categories of two friend
 * versions.
 */
package app.friends2

import app.friends.Friend
import app.friends.FriendsInfo
import app.friends.FriendsPeriod
import app.time.TimeFormatter
import screenmodel.RefreshableScreenModel as ListModel

/**
 * Отображение списка друзей
 */
class FriendsListModel : ListModel() {
    var response: FriendsInfo? = null
        set(value) {
            field = value
            // A response without invitedFriends stores the response but leaves the previous list
            // unchanged.
            setFriends(value?.invitedFriends ?: return)
        }
    var friends: List<Friend> = mutableListOf()
        private set

    /**
     * Reads the raw response, whereas hasNoFriends reads the sorted copy, so the two can disagree.
     */
    val hasFriends: Boolean
        get() = response != null && !response!!.invitedFriends.isNullOrEmpty()
    var isSortAscending: Boolean = true
        private set

    /**
     * Unseen friends are always NEW. Ten days ago gives a difference of 864,000,000 ms, which is
     * above the 604,800,000 ms week limit, so the result is MONTH. A seenTime in the future gives
     * a negative difference, which yields WEEK.
     */
    private fun getRecencyCategory(seenTime: Long, isSeen: Boolean): FriendsPeriod {
        val currentTimeMillis = TimeFormatter.currentDate().time
        val timeDiff = currentTimeMillis - seenTime

        return when {
            !isSeen -> FriendsPeriod.NEW
            timeDiff <= 7 * 24 * 60 * 60 * 1000 -> FriendsPeriod.WEEK
            // The 30L keeps the month product in Long. It comes to 2,592,000,000, which exceeds
            // Int range.
            timeDiff <= 30L * 24 * 60 * 60 * 1000 -> FriendsPeriod.MONTH
            else -> FriendsPeriod.EARLIER
        }
    }

    private class AscendingComparator : Comparator<Friend?> {
        override fun compare(o1: Friend?, o2: Friend?): Int {
            // Boolean ordering puts false first, so unseen friends sort ahead of seen ones.
            return o1!!.isSeen.compareTo(o2!!.isSeen)
        }
    }

    private class DescendingComparator : Comparator<Friend?> {
        override fun compare(o1: Friend?, o2: Friend?): Int {
            // Arguments are swapped, so the highest userLevel comes first. Equal levels keep their
            // input order because sortedWith is stable.
            return o2!!.userLevel.compareTo(o1!!.userLevel)
        }
    }

    private class TieBreakComparator(private val comparator: Comparator<Friend?>) : Comparator<Friend?> {
        override fun compare(o1: Friend?, o2: Friend?): Int {
            val firstCompareValue = comparator.compare(o1, o2)
            if (firstCompareValue == 0) {
                // Equal primary keys fall back to the most recent seenTime first.
                return o2!!.seenTime.compareTo(o1!!.seenTime)
            }
            return firstCompareValue
        }
    }

    private fun sortFriends() {
        friends = if (isSortAscending) {
            val ascendingComparator: Comparator<Friend?> = TieBreakComparator(AscendingComparator())
            friends.sortedWith(ascendingComparator).toMutableList()
        } else {
            friends.sortedWith(DescendingComparator()).toMutableList()
        }
    }

    private fun setFriends(friends: List<Friend>) {
        this.friends = friends.toMutableList()
        sortFriends()
    }

    /**
     * Returns the new category when the old friend is missing or its category differs. Otherwise,
     * and always when newFriend is null, it returns null. For example, old WEEK and new MONTH give
     * MONTH.
     */
    fun getCategoryChange(oldFriend: Friend?, newFriend: Friend?): FriendsPeriod? {
        val oldCategoryInfo = oldFriend?.let { getRecencyCategory(it.seenTime, oldFriend.isSeen) }
        val newCategoryInfo = newFriend?.let { getRecencyCategory(it.seenTime, newFriend.isSeen) }

        return when {
            oldCategoryInfo == null && newCategoryInfo != null -> newCategoryInfo
            oldCategoryInfo != null && newCategoryInfo != null && oldCategoryInfo != newCategoryInfo -> newCategoryInfo
            else -> null
        }
    }

    val hasNoFriends: Boolean
        get() = friends.isEmpty()
}
