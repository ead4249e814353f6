/*
 * Gives callers notification data by delegating to NotificationRepository. The three observe
 * methods load through the inherited hybridQueryWithSimpleCacheSingle, which hands each lambda an
 * Int and returns an Observable built from the lambda's Single. The settings and seen-marking
 * methods call the repository directly, outside that cache path.
 */
package app.notifications3

import app.notification2.PushNotificationSetting
import domain.notification.ActiveEvents
import domain.notification.Notification
import `is`.mdk.app.i_notifications.request.NotificationPostSeen
import followed.FollowedNotification
import io.reactivex.Observable
import io.reactivex.Single
import paging.ObservableTagList
import onboarding2.TutorialStorage
import paging.PagedList
import connection.ConnectionProvider
import app.data.source.CachedDataLoader

class NotificationsInteractor(
    connectionProvider: ConnectionProvider,
    private val notificationRepository: NotificationRepository,
    private val tutorialStorage: TutorialStorage,
) : CachedDataLoader(connectionProvider) {

    fun observeEventsCount(): Observable<ActiveEvents> = hybridQueryWithSimpleCacheSingle {
        loadEventsCount(it)
    }

    /**
     * The Int handed in by hybridQueryWithSimpleCacheSingle is passed straight to the repository as its
     * only argument.
     */
    private fun loadEventsCount(queryMode: Int): Single<ActiveEvents> =
        notificationRepository.fetchEventsCount(queryMode)

    fun observeNotifications(offset: Int): Observable<ObservableTagList<Notification>> =
        hybridQueryWithSimpleCacheSingle {
            loadNotifications(offset, it)
        }

    /**
     * Argument order flips here: the cache-supplied value goes first and offset second, matching
     * fetchNotifications(queryMode, offset).
     */
    private fun loadNotifications(
        offset: Int,
        queryMode: Int
    ): Single<ObservableTagList<Notification>> =
        notificationRepository.fetchNotifications(queryMode, offset)

    fun observeFollowedNotifications(offset: Int): Observable<PagedList<FollowedNotification>?> =
        hybridQueryWithSimpleCacheSingle {
            loadFollowedNotifications(offset, it)
        }

    /**
     * The Int from the cache helper becomes limit, and offset is passed as both offset and page.
     * For example, offset 20 with a supplied 10 calls fetchFollowedNotifications(10, 20, 20).
     */
    private fun loadFollowedNotifications(
        offset: Int,
        limit: Int
    ): Single<PagedList<FollowedNotification>?> =
        notificationRepository.fetchFollowedNotifications(limit, offset, offset)

    /**
     * Returns whatever fetchPushNotificationSettings gives, with no caching or mapping added here.
     */
    fun getPushNotificationSettings() = notificationRepository.fetchPushNotificationSettings()

    fun updatePushNotificationSettings(pushNotificationSettings: List<PushNotificationSetting>) =
        notificationRepository.updatePushNotificationSettings(pushNotificationSettings)

    /**
     * Returns the repository's nullable Completable unchanged, so a null from the API reaches the
     * caller.
     */
    fun markNotificationsSeen(seenNotificationPosts: List<NotificationPostSeen>) =
        notificationRepository.markFollowedNotificationsSeen(seenNotificationPosts)
}
