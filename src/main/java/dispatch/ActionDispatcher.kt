package dispatch

import eventhub.EventHub

/**
 * A view that sends its user's actions as events into its screen's event hub.
 */
interface ActionDispatcher<E : Any> {

    var hub: EventHub<E>

    fun dispatchAction(event: E) = hub.emit(event)

    /** [dispatchAction] under the name the notification settings' view calls. */
    fun handleAction(event: E) = dispatchAction(event)
}
