package app.media

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Tells whether the user lets the app show notifications (the screens read it as the push
 * permission: the "push granted" user property, the notification settings switch).
 */
class ConnectivityChecker(private val context: Context) {

    fun isConnected(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
