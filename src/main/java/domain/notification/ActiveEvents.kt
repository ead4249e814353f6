/*
 * Holds four event counters, each defaulting to zero.
 */
package domain.notification

data class ActiveEvents(
    val notificationsCount: Int = 0,
    val tasksCount: Int = 0,
    val followingNotificationsCount: Int = 0,
    val newFriendsCount: Int = 0
)
