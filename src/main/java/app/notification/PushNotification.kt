/*
 * Base for a push notification that builds its channel, builders and broadcast PendingIntents for
 * open and dismiss. It sends its data to a relay, then hands itself to NotificationDisplayer
 * unless it was displayed from a visible Activity. Subclasses supply the data, channel, builders,
 * target intent and visibility check. display() is the entry point and fills the state in a fixed
 * order: id, open intent, channel, builders, dismiss intent, then emit and show. pendingIntent and
 * deleteIntent are lateinit, so reading either before display() has run throws
 * UninitializedPropertyAccessException.
 */
package app.notification

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import notification2.BaseNotificationTypeData
import notification2.NotificationDataRelay

abstract class PushNotification<T : BaseNotificationTypeData<*>> : java.io.Serializable {

    abstract val isEnabled: Boolean

    /**
     * -1 marks "not yet assigned". Once an id is set, resolveId keeps it on every later display()
     * call, so both PendingIntents keep the same request code.
     */
    open var id = -1
    open val defaultId = NotificationDisplayer.DEFAULT_NOTIFICATION_ID
    open val config: NotificationConfig? = null

    /**
     * Set by display() from createChannel. It is null before that, or when the subclass returns no
     * channel.
     */
    var channel: android.app.NotificationChannel? = null
        private set

    /**
     * Set by display() from createBuilder. It is null before that, or when the subclass returns no
     * builder.
     */
    var builder: NotificationCompat.Builder? = null
        private set

    /**
     * Holds createExpandedBuilder's result, which is null unless a subclass overrides it.
     */
    private var expandedBuilder: NotificationCompat.Builder? = null

    /**
     * Both are assigned only inside display(), the open intent first and the dismiss intent after
     * the builders are made.
     */
    lateinit var pendingIntent: PendingIntent
    lateinit var deleteIntent: PendingIntent

    abstract val requestCode: Int

    abstract val priority: Int

    abstract val remoteViews: RemoteViews?

    abstract val iconRes: Int

    abstract fun createBuilder(context: Context, title: String?, body: String?): NotificationCompat.Builder?

    open fun createExpandedBuilder(context: Context, title: String, body: String): NotificationCompat.Builder? = null

    abstract fun createChannel(context: Context, title: String?): android.app.NotificationChannel?

    abstract fun createIntent(context: Context): Intent

    abstract val data: T

    /**
     * Targets NotificationReceiver with this notification's data, the OPEN event and the group id.
     * A null group id is sent as 0.
     */
    private fun createOpenPendingIntent(
            context: Context,
            title: String,
            notificationGroupId: Int? = null
    ): PendingIntent {
        val openIntent = Intent(context, NotificationReceiver::class.java).apply {
            putExtra("notification_data", this@PushNotification.data)
            putExtra("event_type", NotificationEventType.OPEN)
            putExtra("notification_group_id", notificationGroupId ?: 0)
        }

        // The notification id is the request code, so each shown notification keeps its own
        // PendingIntent, and FLAG_UPDATE_CURRENT gives a reused one this push's extras.
        // FLAG_IMMUTABLE is only added from API 23 (M) on, where the flag exists.
        return android.app.PendingIntent.getBroadcast(
                context.applicationContext,
                id,
                openIntent,
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) android.app.PendingIntent.FLAG_ONE_SHOT or android.app.PendingIntent.FLAG_UPDATE_CURRENT
                else android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_ONE_SHOT or android.app.PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Passes the resolved id, the same value used as the request code of both PendingIntents.
     */
    private fun notify(context: Context, id: Int, title: String, body: String) {
        NotificationDisplayer.show(context, this, id, title, body)
    }

    /**
     * Carries the same extras as the open intent, but with the DISMISS event. A null group id
     * again becomes 0.
     */
    private fun createDismissPendingIntent(
            context: Context,
            notificationGroupId: Int? = null
    ): PendingIntent {
        val openIntent = Intent(context, NotificationReceiver::class.java).apply {
            putExtra("notification_data", this@PushNotification.data)
            putExtra("event_type", NotificationEventType.DISMISS)
            putExtra("notification_group_id", notificationGroupId ?: 0)
            // Its own action keeps it apart from the open intent, which has the same request code
            // (the notification id), so neither updates the other's extras.
            action = NotificationEventType.DISMISS.name
        }

        // Request code is the notification id here, as for the open intent.
        return android.app.PendingIntent.getBroadcast(
                context.applicationContext,
                id,
                openIntent,
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) android.app.PendingIntent.FLAG_ONE_SHOT or android.app.PendingIntent.FLAG_UPDATE_CURRENT
                else android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_ONE_SHOT or android.app.PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Consulted only when display() gets an Activity context. Returning true skips notify(), but
     * the data has already been emitted by then.
     */
    abstract fun isActivityVisible(activity: Activity): Boolean

    /**
     * The id must be resolved first because both PendingIntents use it as their request code. For
     * example, a fresh instance displayed with id 7 stores 7. A second display with id 9 keeps 7,
     * so the broadcasts built that time reuse request code 7.
     */
    open fun display(context: Context, pushInteractor: NotificationDataRelay, id: Int, title: String, body: String) {
        config // read without using the value
        this.id = resolveId(id)
        pendingIntent = createOpenPendingIntent(context, title, null)

        channel = createChannel(context, title)
        builder = createBuilder(context, title, body)
        expandedBuilder = createExpandedBuilder(context, title, body)
        config // read without using the value
        deleteIntent = createDismissPendingIntent(context, null)

        // Emitted before the visibility check, so the relay receives the data on every display()
        // call, even when no notification is shown.
        pushInteractor.emit(data)

        // Only an Activity context can suppress showing. Any other context, such as an application
        // context, always reaches notify().
        if (context is Activity && isActivityVisible(context)) return
        notify(context = context, id = this.id, title = title, body = body)
    }

    /**
     * Returns the stored id unless it is -1; otherwise it returns the argument. For example,
     * stored -1 with argument 5 gives 5, and stored 3 with argument 5 gives 3. An argument of -1
     * passes through as -1.
     */
    private fun resolveId(id: Int): Int {
        return if (this.id != -1) this.id else id
    }
}
