package app.events2

import app.events.Event
import app.lifecycle.LifecycleStage
import app.source.EventSource
import app.stage.StagedEvent
import nf.l_2

interface StagedEventStream<T : Event> : EventSource<T> {
    fun filterCreated(stream: l_2<T>): l_2<T>
    fun filterResumed(stream: l_2<T>): l_2<T>

    /**
     * Both helpers read eventStream, not the streams stored in the list.
     */
    fun EventStreamList<T>.createdFromList() = filterCreated(eventStream)
    fun EventStreamList<T>.resumedFromList() = filterResumed(eventStream)

    fun l_2<T>.createdStage(): l_2<T> = filterStage(LifecycleStage.CREATED)

    fun l_2<T>.resumedStage(): l_2<T> = filterStage(LifecycleStage.RESUMED)
}

/**
 * Keeps only the [StagedEvent]s of this stream whose stage is [stage].
 *
 * Example:
 * `stream.filterStage(LifecycleStage.CREATED)`
 */
private infix fun <T> l_2<T>.filterStage(stage: LifecycleStage): l_2<T> = run {
    // Anything that is not a StagedEvent is dropped
    this.H { event ->
        (event as? StagedEvent)?.stage == stage
    }.X {
        // This cast is unchecked under erasure, so no runtime check happens here.
        it as T
    }
}
