package notification

import app.notification.SimplePushNotification
import notification2.BaseNotificationTypeData
import routing.IntentFactory

/**
 * A push that opens a screen when tapped: T parses the payload, R is the route of the screen.
 * The route is built from the loaded payload on each read.
 */
abstract class NotificationItem<T : BaseNotificationTypeData<*>, R : IntentFactory> : SimplePushNotification<T>() {

    abstract fun createRoute(): R

    val route: R
        get() = createRoute()

    fun getDataParser(): T = data

    fun getIntent(): R = route
}
