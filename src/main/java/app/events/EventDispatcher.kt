/*
 * Looks up the handler registered under the payload's eventKey value ("event" by default) and
 * loads the whole payload into that handler's data. A missing or unknown key returns null.
 */
package app.events

import app.notification.PushNotification

abstract class EventDispatcher {

    abstract fun getHandlers(): HashMap<String, PushNotification<*>>

    var eventKey = "event"

    fun dispatch(data: Map<String, String>): PushNotification<*>? {
        val event = data[eventKey]
        return getHandlers()[event]?.also { it.data?.load(data) }
    }
}
