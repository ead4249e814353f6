/*
 * Wraps NotificationApi calls and converts each response with transform into domain types. Most
 * methods make a single request, while fetchFollowedNotifications keeps requesting pages until the
 * PagedList it builds reports nothing more to load.
 */
package app.notifications3

import media.bitsToInt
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
import io.reactivex.Completable
import io.reactivex.Single
import paging.ObservableTagList
import paging.PagedList
import app.base.transform

class NotificationRepository(
    private val notificationApi: NotificationApi
) : BaseRepository() {

    fun fetchEventsCount(queryMode: Int): Single<ActiveEvents> {
        return notificationApi.getActiveEventsCount(queryMode).map(::toEventsCount)
    }

    /**
     * Used as a method reference, so map passes each response through transform.
     */
    private fun toEventsCount(it: GetActiveEventsCountResponse): ActiveEvents {
        return it.transform()
    }

    fun fetchNotifications(
            queryMode: Int,
            offset: Int
    ): Single<ObservableTagList<Notification>> {
        return notificationApi.getNotifications(queryMode, offset).transform()
    }

    fun fetchFollowedNotifications(limit: Int, offset: Int,  page : Int = 0)
            : Single<PagedList<FollowedNotification>?> {
        // While isLoadable() is true, the method calls itself with offset set to nextPage() and
        // page raised by one, so the Single emits only the PagedList built from the final
        // response. For example, two loadable responses followed by a non-loadable one make three
        // API calls and emit page 2.
        return notificationApi.getNotificationsFollowed(limit, offset).transform().flatMap { list ->
            val pagedList = PagedList.create(data = list, count = offset, page = page)
            // Single.just wraps the finished list so both branches give the same type to flatMap.
            if (pagedList.isLoadable()) fetchFollowedNotifications(limit, pagedList.nextPage(), page + 1) else Single.just(pagedList)
        }
    }

    /**
     * The return type is whatever transform produces for the API's settings call.
     */
    fun fetchPushNotificationSettings() = notificationApi.getPushNotificationsSettings().transform()

    fun updatePushNotificationSettings(pushNotificationSettings: List<PushNotificationSetting>): Single<List<PushNotificationSetting>> {
        // bitsToInt converts the settings list into the single value that the request carries.
        val request = PushNotificationSettingsRequest(
                pushNotificationSettings.let { bitsToInt(it) }
        )
        return notificationApi.putPushNotificationsSettings(request).transform()
    }

    /**
     * Returns Completable? straight from the API, so callers must handle a null result.
     */
    fun markFollowedNotificationsSeen(seenNotificationPosts: List<NotificationPostSeen>): Completable? =
            notificationApi.setNotificationsFollowedSeen(NotificationFollowingSeenPostsRequest(seenNotificationPosts))
}
