/*
 * Renders an event of type E into a holder of type H, and also acts as a StateEmitter.
 */
package app.binding

import marker.Marker as Event
import app.rx.emitter2.StateEmitter

interface ComponentBinder<E : Event, H> : StateEmitter {

    fun render(holder: H, event: E)
}
