package apis

import `is`.mdk.app.i_notifications.NotificationApi
import retrofit2.Retrofit

/**
 * Builds the NotificationApi from the app's Retrofit.
 */
class NotificationModule {

    fun provideNotificationApi(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)
}
