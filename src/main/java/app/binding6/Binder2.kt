/*
 * Connects one state object to selectors. Reading goes through the selector's observeEvents and
 * writing through its observeState, and both get this state. Only subscribe is left to
 * implementers, and the other helpers feed lambdas and values into it or into the selector.
 */
package app.binding6

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.relaycore.Relay as State

interface Binder2<S : State> {

    fun <T> observeProperty(
        receiver: ObservableSelector<T, *, in S>
    ): Observable<T> = receiver.observeEvents(state)

    val state: S

    fun <T> consumerOf(receiver: ObservableSelector<T, in S, *>): Consumer<T> =
        receiver.observeState(state)

    fun <T> subscribe(
        observable: Observable<out T>,
        consumer: Consumer<T>,
        onError: ((Throwable) -> Unit) = { throw it },
    ): Disposable

    fun <T> subscribeWith(
        receiver: Observable<out T>,
        consumer: T.() -> Unit,
    ): Disposable = subscribe(receiver, Consumer { consumer(it) })

    fun <T> bindValue(
        receiver: ObservableSelector<T, in S, *>,
        data: T,
    ) = consumerOf(receiver).accept(data)

    fun <T> readValue(receiver: ValueSelector<T, in S, *>): T =
        receiver.currentValue()

    fun <T> subscribeProperty(
        receiver: ObservableSelector<T, *, in S>,
        consumer: T.() -> Unit,
    ): Disposable {
        return observeProperty(receiver).let { subscribeWith(it, consumer) }
    }
}
