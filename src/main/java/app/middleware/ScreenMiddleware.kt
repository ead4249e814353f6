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

    open fun bind(eventStream: Observable<E>): Observable<out E> = transform(eventStream)

    /** [bind] under the name some middlewares override. */
    open fun transform(eventStream: Observable<E>): Observable<out E> =
        throw UnsupportedOperationException("the middleware overrides bind or transform")

    /**
     * Builds the answer stream from the hub's [eventStream] in [block].
     */
    fun transformations(eventStream: Observable<E>, block: Transformations<E>.() -> Observable<out E>): Observable<out E> =
        Transformations(eventStream).block()

    fun <T : Any> skip(): Observable<T> = Observable.empty()

    fun <T : Any> update(relay: AbstractRelay<T, *, *>, value: T) = relay.accept(value)

    fun <T : Any> value(relay: AbstractRelay<T, *, *>): T = relay.value

    fun <T : Any> updateState(relay: AbstractRelay<T, *, *>, value: T) = update(relay, value)

    fun <T : Any> currentValue(relay: AbstractRelay<T, *, *>): T = value(relay)

    infix fun <T : Any> AbstractRelay<T, *, *>.publish(value: T) = accept(value)

    class Transformations<E : Any>(val eventStream: Observable<E>) {

        /** The hub's event that reports the screen's creation. */
        fun onCreate(): Observable<E> = eventStream.filter { (it as? StageMarker)?.stage == LifecycleStage.CREATED }

        fun <T : Any, R : Any> flatMapEvents(source: Observable<T>, mapper: (T) -> Observable<out R>): Observable<R> =
            source.flatMap { mapper(it) }

        fun merge(vararg streams: Observable<out E>): Observable<out E> = Observable.merge(streams.toList())

        fun addAll(vararg streams: Observable<out E>): Observable<out E> = merge(*streams)

        fun <T : Any, R : Any> Observable<T>.m(transformer: ObservableTransformer<T, R>): Observable<R> = compose(transformer)

        /** Runs [action] for each event and answers with none. */
        fun <T : Any> Observable<T>.react(action: (T) -> Unit): Observable<T> = compose(ReactTransformer(action))

        fun <T : Any, R : Any> Observable<T>.mapEvents(mapper: (T) -> Observable<out R>): Observable<R> = flatMapEvents(this, mapper)
    }
}
