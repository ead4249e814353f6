package apis

import `is`.mdk.app.i_push_notification.PushNotificationApi
import retrofit2.Retrofit

/**
 * Builds the PushNotificationApi from the app's Retrofit.
 */
class PushNotificationModule {

    fun providePushNotificationApi(retrofit: Retrofit): PushNotificationApi = retrofit.create(PushNotificationApi::class.java)
}
