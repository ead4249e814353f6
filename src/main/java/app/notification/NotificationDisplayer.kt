package app.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Shows a prepared PushNotification: registers its channel (API 26+) and posts the notification
 * built by its builder, with the open and dismiss intents attached.
 */
object NotificationDisplayer {

    const val DEFAULT_NOTIFICATION_ID = 0

    /**
     * Title and body are already in the builder, which createBuilder made from them; nothing is
     * shown when the push has no builder.
     */
    fun show(context: Context, notification: PushNotification<*>, id: Int, title: String, body: String) {
        val builder = notification.builder ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = notification.channel
        if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(channel)
            builder.setChannelId(channel.id)
        }
        builder.setContentIntent(notification.pendingIntent)
            .setDeleteIntent(notification.deleteIntent)
        manager.notify(id, builder.build())
    }
}
