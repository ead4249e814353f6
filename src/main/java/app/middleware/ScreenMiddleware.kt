package app.middleware

import app.relaycore.AbstractRelay
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import lifecycle.LifecycleStage
import stage.StageMarker

/**
 * A screen's logic between its event hub and its state: [bind] turns the stream of the hub's
 * events into the events it answers with, and updates the state holder's relays on the way.
 */
abstract class ScreenMiddleware<E : Any>(dependency: ScreenMiddlewareDependency) {

    abstract fun bind(eventStream: Observable<E>): Observable<out E>

    /**
     * Builds the answer stream from the hub's [eventStream] in [block].
     */
    fun transformations(eventStream: Observable<E>, block: Transformations<E>.() -> Observable<out E>): Observable<out E> =
        Transformations(eventStream).block()

    fun <T : Any> skip(): Observable<T> = Observable.empty()

    fun <T : Any> update(relay: AbstractRelay<T, *, *>, value: T) = relay.accept(value)

    fun <T : Any> value(relay: AbstractRelay<T, *, *>): T = relay.value

    class Transformations<E : Any>(val eventStream: Observable<E>) {

        /** The hub's event that reports the screen's creation. */
        fun onCreate(): Observable<E> = eventStream.filter { (it as? StageMarker)?.stage == LifecycleStage.CREATED }

        fun <T : Any, R : Any> flatMapEvents(source: Observable<T>, mapper: (T) -> Observable<out R>): Observable<R> =
            source.flatMap { mapper(it) }

        fun merge(vararg streams: Observable<out E>): Observable<out E> = Observable.merge(streams.toList())

        fun <T : Any, R : Any> Observable<T>.m(transformer: ObservableTransformer<T, R>): Observable<R> = compose(transformer)
    }
}
