package `is`.mdk.app.app_injector.ui.notification.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Exists only to notice its own destruction and ask for a restart; it offers no binding.
 */
class NotificationServiceReviver : Service() {

    // Null means clients cannot bind to this service.
    override fun onBind(intent: Intent?): IBinder? = null

    // Asks AppStartReceiver to start the services again when this one is destroyed.
    override fun onDestroy() {
        sendBroadcast(Intent(this, AppStartReceiver::class.java))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY
}
