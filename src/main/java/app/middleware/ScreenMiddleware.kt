package app.middleware

import app.relaycore.AbstractRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KClass
import mvi.Loadable
import resource.Resource
import lifecycle.LifecycleStage
import stage.StageMarker

/**
 * A screen's logic between its event hub and its state: [bind] turns the stream of the hub's
 * events into the events it answers with, and updates the state holder's relays on the way.
 */
abstract class ScreenMiddleware<E : Any>(dependency: ScreenMiddlewareDependency) {

    open fun bind(eventStream: Observable<E>): Observable<out E> = transform(eventStream)

    /** [bind] under the name some middlewares override. */
    open fun transform(eventStream: Observable<E>): Observable<out E> = processEvents(eventStream)

    /** [bind] under the name the notification settings' middleware overrides. */
    open fun processEvents(eventStream: Observable<E>): Observable<out E> =
        throw UnsupportedOperationException("the middleware overrides bind, transform or processEvents")

    /** [transformations] under the name the notification settings' middleware calls. */
    fun transform(eventStream: Observable<E>, block: Transformations<E>.() -> Observable<out E>): Observable<out E> =
        transformations(eventStream, block)

    /** A request's work runs off the main thread; its answer comes back on it. */
    fun <T : Any> Observable<T>.applySchedulers(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** A failed request is reported to the log; the failure goes on to the load event ([asLoadEvent]). */
    fun <T : Any> Observable<T>.handleErrors(): Observable<T> =
        doOnError { android.util.Log.w(javaClass.simpleName, "request failed", it) }

    /**
     * Answers with [event], its request under way, then answered with the data or failed with the
     * error.
     */
    fun <T, L : Loadable<T>> Observable<out T>.asLoadEvent(event: L): Observable<L> =
        map<L> { event.type = Resource.Success(it); event }
            .startWith(event.also { it.type = Resource.Loading() })
            .onErrorReturn { event.type = Resource.Error(it); event }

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

        /** The hub's event that reports the screen's coming to the front (each time). */
        fun onResume(): Observable<E> = eventStream.filter { (it as? StageMarker)?.stage == LifecycleStage.RESUMED }

        fun <T : E> filteredEvents(type: KClass<T>, predicate: (T) -> Boolean): Observable<T> =
            eventStream.ofType(type.java).filter { predicate(it) }

        inline fun <reified T : E> eventOfType(): Observable<T> = eventStream.ofType(T::class.java)

        fun mergeAny(vararg streams: Observable<out E>): Observable<out E> = merge(*streams)

        /** Answers each event with what [request] makes; a failed answer ends only its own request. */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> Observable<T>.loadSettingsOnEvent(request: () -> Observable<out E>): Observable<E> =
            flatMap { (request() as Observable<E>).onErrorResumeNext(Observable.empty<E>()) }

        fun <T : Any, R : Any> flatMapEvents(source: Observable<T>, mapper: (T) -> Observable<out R>): Observable<R> =
            source.flatMap { mapper(it) }

        fun merge(vararg streams: Observable<out E>): Observable<out E> = Observable.merge(streams.toList())

        fun addAll(vararg streams: Observable<out E>): Observable<out E> = merge(*streams)

        /** Runs [action] for each event and answers with none. */
        fun <T : Any> Observable<T>.react(action: (T) -> Unit): Observable<T> = compose(ReactTransformer(action))

        fun <T : Any, R : Any> Observable<T>.mapEvents(mapper: (T) -> Observable<out R>): Observable<R> = flatMapEvents(this, mapper)
    }
}
