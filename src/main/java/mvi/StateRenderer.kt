package mvi

import dispatch.ActionDispatcher

/**
 * A view that hands its user's changes to its screen's event hub as events.
 */
interface StateRenderer<E : Any> : ActionDispatcher<E> {

    fun renderState(event: E) = dispatchAction(event)
}
