package app.notification

import android.widget.RemoteViews
import notification2.DataParser

/**
 * Push that is always enabled and has no custom RemoteViews.
 */
abstract class SimplePushNotification<T : DataParser<*>> : PushNotification<T>() {
    override val isEnabled: Boolean = true

    override val remoteViews: RemoteViews? = null
}
