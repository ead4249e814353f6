/*
 * Base for push notifications that are always enabled and carry no custom RemoteViews.
 */
package app.notification

import android.widget.RemoteViews
import notification2.BaseNotificationTypeData

abstract class SimplePushNotification<T : BaseNotificationTypeData<*>> : PushNotification<T>() {
    override val isEnabled: Boolean = true

    override val remoteViews: RemoteViews? = null
}
