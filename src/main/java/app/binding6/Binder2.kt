package app.binding6

import io.reactivex.Observable as l_2
import io.reactivex.disposables.Disposable as b_2
import io.reactivex.functions.Consumer as e_2
import app.relaycore.Relay as State

interface Binder2<S : State> {

    /**
     * The in S variance allows a selector declared for a supertype of S.
     */
    fun <T> observeProperty(
        receiver: ObservableSelector<T, *, in S>
    ): l_2<T> = receiver.observeEvents(state)

    val state: S

    fun <T> consumerOf(receiver: ObservableSelector<T, in S, *>): e_2<T> =
        receiver.observeState(state)

    fun <T> subscribe(
        observable: l_2<out T>,
        consumer: e_2<T>,
        onError: ((Throwable) -> Unit) = { throw it },
    ): b_2

    fun <T> subscribeWith(
        receiver: l_2<out T>,
        consumer: T.() -> Unit,
    ): b_2 = subscribe(receiver, e_2 { consumer(it) })

    fun <T> bindValue(
        receiver: ObservableSelector<T, in S, *>,
        data: T,
    ) = consumerOf(receiver).accept(data)

    fun <T> readValue(receiver: ValueSelector<T, in S, *>): T =
        receiver.currentValue()

    fun <T> subscribeProperty(
        receiver: ObservableSelector<T, *, in S>,
        consumer: T.() -> Unit,
    ): b_2 {
        return observeProperty(receiver).let { subscribeWith(it, consumer) }
    }
}
