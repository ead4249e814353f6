package listitem

import android.app.Activity
import android.app.NotificationChannel
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.navigation4.MainRoute
import app.notification4.NotificationChannels
import app.notification5.NotificationItem
import domain.notification.NotificationType
import `is`.mdk.app.R
import routing.IntentFactory

/**
 * Base of the push items that PushTypeMapper registers per push type. The payload is parsed into
 * notificationItem(); a tap opens createRoute(), by default the notifications tab of the main
 * screen. The notification id is itemId(), and an id assigned by display() goes to setPosition().
 */
abstract class BaseListItem : notification.NotificationItem<NotificationItem, IntentFactory>() {

    private val defaultNotificationItem = NotificationItem()

    private var position: Int = -1

    /**
     * Parser of the payload; the dispatcher loads the push data into it.
     */
    open fun notificationItem(): NotificationItem = defaultNotificationItem

    override val data: NotificationItem
        get() = notificationItem()

    open fun setPosition(newPosition: Int) {
        position = newPosition
    }

    /**
     * -1 while no id is assigned.
     */
    open fun itemId(): Int = position

    override var id: Int
        get() = itemId()
        set(value) = setPosition(value)

    /**
     * Text used when the push comes without a title; 0 means none.
     */
    open fun titleRes(): Int = 0

    /**
     * Text used when the push comes without a body; 0 means none.
     */
    open fun subtitleRes(): Int = 0

    override fun createRoute(): IntentFactory = MainRoute.fromTab()

    override val requestCode: Int
        get() = itemId()

    override val priority: Int = NotificationCompat.PRIORITY_HIGH

    override val iconRes: Int = R.drawable.ic_tab_notification

    override fun createBuilder(context: Context, title: String?, body: String?): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channel?.id.orEmpty())
            .setSmallIcon(iconRes)
            .setContentTitle(title?.takeIf { it.isNotEmpty() } ?: text(context, titleRes()))
            .setContentText(body?.takeIf { it.isNotEmpty() } ?: text(context, subtitleRes()))
            .setPriority(priority)
            .setAutoCancel(true)

    /**
     * Channels exist from API 26 on; the channel follows the push type.
     */
    override fun createChannel(context: Context, title: String?): NotificationChannel? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.getChannelFor(context, notificationItem().notification()?.type ?: NotificationType.UNKNOWN)
        } else {
            null
        }

    override fun createIntent(context: Context): Intent = route.createIntent(context)

    /**
     * Pushes are shown over the app's own screens too.
     */
    override fun isActivityVisible(activity: Activity): Boolean = false

    private fun text(context: Context, res: Int): String? = if (res != 0) context.getString(res) else null
}
