package followed

import domain.notification.NotificationFollowing

/**
 * One entry of the followed-users notification list: what a followed user did, with the posts it
 * is about.
 */
class FollowedNotification(
    val notification: NotificationFollowing = NotificationFollowing()
)
