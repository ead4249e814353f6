package app.loadable

import app.toggle.Toggleable
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import network.LoadingStates
import resource.Resource

/**
 * A piece of a screen's state that is loaded by a request: the data (none until the first answer),
 * the state of the request (a Toggleable that is on while it loads) and its last error.
 */
class LoadableRelay<out T> {

    data class State<out T>(val data: T?, val isLoading: Toggleable, val error: Throwable?) {

        /** The data an answer brings, else the data held. */
        fun <D> resolveData(request: Resource<D>, data: D?): D? = if (request is Resource.Success) request.data else data

        /** The error of a failed request (handed to [sideEffects]); none once answered; else the one held. */
        inline fun <D> resolveError(request: Resource<D>, hasError: Boolean, error: Throwable?, sideEffects: (Throwable) -> Unit): Throwable? =
            when {
                hasError && request is Resource.Error -> request.error.also(sideEffects)
                request is Resource.Success -> null
                else -> error
            }
    }

    private val relay: BehaviorRelay<State<@UnsafeVariance T>> =
        BehaviorRelay.createDefault(State<T>(null, LoadingStates.idleState, null))

    /** Replaces the state with what [change] makes of it. */
    fun modify(change: State<@UnsafeVariance T>.() -> State<@UnsafeVariance T>) = relay.accept(relay.value!!.change())

    /** The data, null before the first answer. */
    val value: T? get() = relay.value!!.data

    fun hasValue(): Boolean = value != null

    fun isLoading(): Boolean = relay.value!!.isLoading.isEnabled()

    /** The request's state, the latest first. */
    fun observeLoading(): Observable<Toggleable> = relay.map { it.isLoading }
}
