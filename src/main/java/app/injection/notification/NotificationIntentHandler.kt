/*
 * Turns a notification intent into in-app navigation: the serialized notification payload gives an
 * event id, which picks a registered handler item from the push type mapper; that item's parser is
 * loaded with the payload and its intent goes to the global navigator.
 */
package app.injection.notification

import android.content.Context
import android.content.Intent
import navigation.GlobalNavigator
import app.navigation2.Navigator
import notification.NotificationItem
import app.notification5.NotificationBase
import app.push.types.PushTypeMapper

class NotificationIntentHandler(private val globalNavigator: GlobalNavigator) : Navigator {

    override fun open(context: Context, intent: Intent) {
        val data = intent.getSerializableExtra("notification_data") as NotificationBase<*>
        val pushEventId = data.getEventId() ?: return
        // Handlers are keyed by the event id's string form; an unknown id, or a handler that is
        // not a NotificationItem, ends without navigating.
        val item = PushTypeMapper.getHandlers()[pushEventId.toString()] as? NotificationItem<*, *>
        if (item == null)
            return
        item.getDataParser().load(data.toMap())
        globalNavigator.navigate(item.getIntent())
    }

    override fun openForResult(context: Context, intent: Intent) {
        // do nothing
    }
}
