package app.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.navigation2.Navigator

/**
 * Receives the broadcasts fired when a push is tapped or dismissed and hands the intent, with its
 * "notification_data" extra, to the registered handler: OPEN goes to open, DISMISS to
 * openForResult. Without a handler the broadcast is dropped.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val handler = eventHandler ?: return
        when (intent.getSerializableExtra("event_type") as? NotificationEventType) {
            NotificationEventType.OPEN -> handler.open(context, intent)
            NotificationEventType.DISMISS -> handler.openForResult(context, intent)
            null -> Unit
        }
    }

    companion object {
        /**
         * Set once by the application; a receiver instance is created by the system for each
         * broadcast, so the handler cannot be injected into it.
         */
        @JvmStatic
        var eventHandler: Navigator? = null
    }
}
