/*
 * Screen state for the following tab. It holds the loaded notifications, a queue of notifications
 * waiting to be marked seen, and the conversion of notifications into per-post seen requests.
 */
package app.following.notifications

import app.feedtab.FeedTab
import `is`.mdk.app.i_notifications.request.NotificationPostSeen
import followed.FollowedNotification as NotificationWithTime
import notifications.NotificationsScreenModel
import paging.PagedList

class NotificationsState : NotificationsScreenModel<NotificationWithTime, List<NotificationWithTime>>() {

    /**
     * Typed as List but created as a PagedList. The presenter casts it back, so it must stay a
     * PagedList.
     */
    override val items: List<NotificationWithTime> = PagedList.createEmpty()
    private val type = FeedTab.FOLLOWING
    val notificationsWithTime = PagedList.createEmpty<NotificationWithTime>()

    override val tab: FeedTab get() = type

    /**
     * Builds one request per visible post, each carrying the notification's user id and type id.
     * For example, two notifications with 3 and 0 visible posts give 3 requests, and an empty
     * input gives an empty list.
     */
    fun buildPostSeenRequests(notificationsWithTime: PagedList<NotificationWithTime>): List<NotificationPostSeen> {
        return notificationsWithTime.flatMap { notificationWithTime ->
            val notification = notificationWithTime.notification
            val userId = notification.user.id
            val typeId = notification.type.id
            notification.getVisiblePosts().map { post ->
                NotificationPostSeen(
                    userId,
                    post.id,
                    typeId
                )
            }
        }
    }
}
