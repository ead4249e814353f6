package `is`.mdk.app.i_notifications

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

import `is`.mdk.app.i_notifications.request.NotificationFollowingSeenPostsRequest
import `is`.mdk.app.i_notifications.request.PushNotificationSettingsRequest
import `is`.mdk.app.i_notifications.response.GetActiveEventsCountResponse
import `is`.mdk.app.i_notifications.response.NotificationsFollowingResponse
import `is`.mdk.app.i_notifications.response.NotificationsResponse
import `is`.mdk.app.i_notifications.response.PushNotificationSettingsResponse

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Retrofit service for the in-app notification lists, their counters and the push settings.
 * Rebuilt from its only caller, app/notifications3/NotificationRepository.kt, so it has just the
 * members that class uses.
 *
 * The paths "notifications" and "notifications/subscriptions" come from app/cache3/RequestConfig.kt.
 * The other paths are guesses next to "notifications/boardclaims" in UserProfileApi.
 *
 * The first Int argument of the three GET calls is the value handed in by
 * BaseInteractor.hybridQueryWithSimpleCache, which is the cache query mode in every other caller
 * (see AuthInteractor), so it is sent as the queryMode header, like the other APIs do. The
 * repository names it "limit" for the followed list, but the server is free to use its own page
 * size.
 *
 * The response types come back through base.toRequest(), so each one is a Transformable of what
 * the repository returns: NotificationsResponse gives ObservableTagList<Notification>,
 * NotificationsFollowingResponse gives List<FollowedNotification>, and
 * PushNotificationSettingsResponse gives List<PushNotificationSetting>.
 */
interface NotificationApi {

    @GET("notifications/events")
    fun getActiveEventsCount(@Header("queryMode") queryMode: Int): Single<GetActiveEventsCountResponse>

    @GET("notifications")
    fun getNotifications(
        @Header("queryMode") queryMode: Int,
        @Query("offset") offset: Int
    ): Single<NotificationsResponse>

    @GET("notifications/subscriptions")
    fun getNotificationsFollowed(
        @Header("queryMode") queryMode: Int,
        @Query("offset") offset: Int
    ): Single<NotificationsFollowingResponse>

    /**
     * Marks posts of the followed-users list as seen. The repository hands this result on as Completable?.
     */
    @PUT("notifications/subscriptions/seen")
    fun setNotificationsFollowedSeen(@Body request: NotificationFollowingSeenPostsRequest): Completable

    @GET("notifications/settings")
    fun getPushNotificationsSettings(): Single<PushNotificationSettingsResponse>

    /**
     * The body carries all settings packed into one Int; the reply echoes the stored value.
     */
    @PUT("notifications/settings")
    fun putPushNotificationsSettings(@Body request: PushNotificationSettingsRequest): Single<PushNotificationSettingsResponse>
}
