package app.push.impl

import activity.ActiveActivityHolder
import android.content.Context
import app.events.EventDispatcher
import app.push.PushHandler
import notification2.NotificationDataRelay

/**
 * Finds the notification for the push's event and displays it, from the foreground activity
 * when there is one.
 */
class PushHandlerImpl(
    private val activeActivityHolder: ActiveActivityHolder,
    private val pushHandleStrategyFactory: EventDispatcher,
    private val pushInteractor: NotificationDataRelay
) : PushHandler {

    override fun handle(context: Context, id: Int, title: String, body: String, data: Map<String, String>) {
        val notification = pushHandleStrategyFactory.dispatch(data) ?: return
        notification.display(activeActivityHolder.activity ?: context, pushInteractor, id, title, body)
    }
}
