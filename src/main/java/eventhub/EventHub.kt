package eventhub

import com.jakewharton.rxrelay2.PublishRelay
import eventhub.dependency.EventHubDependency
import io.reactivex.Observable
import lifecycle.LifecycleStage

/**
 * The screen's event bus: the view dispatches its events into it, the state binder hands them to
 * the middleware and the reducer, and the middleware's answers come back through it. Lifecycle
 * stages enter as the events that [lifecycleEvent] makes of them.
 */
class EventHub<E : Any>(dependency: EventHubDependency, private val lifecycleEvent: (LifecycleStage) -> E) {

    private val relay = PublishRelay.create<E>()

    fun emit(event: E) = relay.accept(event)

    fun emitStage(stage: LifecycleStage) = emit(lifecycleEvent(stage))

    fun observe(): Observable<E> = relay
}
