/*
 * Wraps a token, possibly null, in a SendFcmTokenRequest and posts it through the API as a
 * Completable.
 */
package app.push

import `is`.mdk.app.i_push_notification.PushNotificationApi
import `is`.mdk.app.i_push_notification.request.SendFcmTokenRequest
import app.network.BaseRepository
import io.reactivex.Completable

class PushNotificationRepository(
    private val api: PushNotificationApi
) : BaseRepository() {

    fun sendToken(token: String?): Completable =
        api.sendFcmToken(SendFcmTokenRequest(token))
}
