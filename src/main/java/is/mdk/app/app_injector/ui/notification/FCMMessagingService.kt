/*
 * Handles incoming Firebase Cloud Messaging pushes and token refreshes. Each incoming message's
 * data is first made to carry an "event" key, then handed to PushHandler along with an id derived
 * from the message id, plus the title and body. Fields are injected in onCreate through a
 * NotificationServiceComponent built on the app component. onNewToken injects again from the app
 * component, stores the new token, and uploads it only when a cached self profile exists.
 */
package `is`.mdk.app.app_injector.ui.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.AppComponentHolder
import domain.notification.NotificationType
import app.injection.notification.NotificationServiceComponent
import javax.inject.Inject
import logging.Logger
import app.cache.place.SelfProfileCache
import app.push.PushHandler
import app.push.FcmTokenStorage
import app.push.PushNotificationInteractor
import strings.DefaultStrings

class FCMMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushNotificationInteractor: PushNotificationInteractor
    @Inject
    lateinit var pushHandler: PushHandler
    @Inject
    lateinit var userProfileStorage: SelfProfileCache
    @Inject
    lateinit var fcmStorage: FcmTokenStorage

    /**
     * When "type" is present its value overwrites any existing "event", so {type: "5"} yields
     * event "5". A message with neither key gets UNKNOWN's id.
     */
    override fun onMessageReceived(msg: RemoteMessage) {
        if (msg.data.keys.contains("type")) {
            msg.data["event"] = msg.data["type"] ?: DefaultStrings.fallback()
        }
        if (!msg.data.containsKey("event")) {
            msg.data["event"] = NotificationType.UNKNOWN.id.toString()
        }
        // The notification id is the hash code of the message id, or -1 when there is none. A
        // missing title or body becomes an empty string.
        pushHandler.handle(this,
                msg.messageId?.hashCode() ?: -1,
                msg.notification?.title ?: "",
                msg.notification?.body ?: "",
                msg.data)
    }

    override fun onCreate() {
        super.onCreate()
        NotificationServiceComponent.builder()
                .setAppDependencies(AppComponentHolder.appComponent)
                .build()
                .inject(this)
    }

    override fun onNewToken(fcmToken: String) {
        super.onNewToken(fcmToken)
        AppComponentHolder.appComponent.inject(this)
        Logger.debug("New FCM-token received")
        fcmStorage.setToken(fcmToken)
        // -1 stands for "no cached profile", so only a real id triggers the upload. Errors are
        // dropped by onErrorComplete and the returned subscription is not held.
        val id = userProfileStorage.getSelfProfile()?.id ?: -1L
        if (id > -1L) {
            pushNotificationInteractor.sendToken(fcmStorage.getToken()).onErrorComplete().subscribe()
        }
    }
}
