package `is`.mdk.app.i_push_notification

import `is`.mdk.app.i_push_notification.request.SendFcmTokenRequest

import retrofit2.http.Body
import retrofit2.http.PUT

import io.reactivex.Completable

/**
 * Retrofit service for push registration. Its single call returns Completable without a response body
 * type.
 */
interface PushNotificationApi {
    /**
     * Sends the token with PUT to "fcm". The parameter name imageParams does not match the type it
     * carries.
     */
    @PUT("fcm")
    fun sendFcmToken (
        @Body imageParams : SendFcmTokenRequest
    ) : Completable
}
