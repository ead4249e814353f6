package app.notifications3

import app.media.bitsToInt
import app.network.BaseRepository
import app.notification2.PushNotificationSetting
import domain.notification.ActiveEvents
import domain.notification.Notification
import `is`.mdk.app.i_notifications.NotificationApi
import `is`.mdk.app.i_notifications.request.NotificationFollowingSeenPostsRequest
import `is`.mdk.app.i_notifications.request.NotificationPostSeen
import `is`.mdk.app.i_notifications.request.PushNotificationSettingsRequest
import `is`.mdk.app.i_notifications.response.GetActiveEventsCountResponse
import followed.FollowedNotification
import nf.b_2
import nf.t_2
import taglist.ObservableTagList
import paging.PagedList
import base.toRequest

class NotificationRepository(
    private val notificationApi: NotificationApi
) : BaseRepository() {

    fun fetchEventsCount(i: Int): t_2<ActiveEvents> {
        return notificationApi.getActiveEventsCount(i).m(::toEventsCount)
    }

    private fun toEventsCount(it: GetActiveEventsCountResponse): ActiveEvents {
        return it.transform()
    }

    fun fetchNotifications(
            i: Int,
            i1: Int
    ): t_2<ObservableTagList<Notification>> {
        return notificationApi.getNotifications(i, i1).toRequest()
    }

    fun fetchFollowedNotifications(limit: Int, offset: Int,  page : Int = 0)
            : t_2<PagedList<FollowedNotification>?> {
        // Recurses while PagedList reports more to load, requesting the next page with the same
        // limit and page + 1, so the returned value is the last PagedList built rather than the
        // first one fetched.
        return notificationApi.getNotificationsFollowed(limit, offset).toRequest().i { list ->
            val pagedList = PagedList.create(items = list, offset = offset, page = page)
            // t_2.k wraps the finished list so both branches give the same type to i.
            if (pagedList.isLoadable()) fetchFollowedNotifications(limit, pagedList.nextPage(), page + 1) else t_2.k(pagedList)
        }
    }

    fun fetchPushNotificationSettings() = notificationApi.getPushNotificationsSettings().toRequest()

    fun updatePushNotificationSettings(pushNotificationSettings: List<PushNotificationSetting>): t_2<List<PushNotificationSetting>> {
        // The settings list is packed into one Int by bitsToInt before sending, so the order of
        // the list matters.
        val request = PushNotificationSettingsRequest(
                pushNotificationSettings.let { bitsToInt(it) }
        )
        return notificationApi.putPushNotificationsSettings(request).toRequest()
    }

    /**
     * Returns b_2? straight from the API, so callers must handle a null result.
     */
    fun markFollowedNotificationsSeen(seenNotificationPosts: List<NotificationPostSeen>): b_2? =
            notificationApi.setNotificationsFollowedSeen(NotificationFollowingSeenPostsRequest(seenNotificationPosts))
}
