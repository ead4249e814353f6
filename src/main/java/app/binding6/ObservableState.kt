/*
 * Holds a selector's current value in a BehaviorRelay. The relay is seeded only when the
 * constructor gets a non-null initial value, so callers can check hasValue before calling
 * currentValue.
 */
package app.binding6

import com.jakewharton.rxrelay2.BehaviorRelay
import app.relaycore.Relay as State

abstract class ObservableState<T, S : State, D : State>(initialValue: T?) :
    ValueSelector<T, S, D>() {
    protected val relay: BehaviorRelay<T> = initialValue?.let { BehaviorRelay.createDefault(it) } ?: BehaviorRelay.create()

    open fun hasValue(): Boolean = relay.hasValue()

    override fun currentValue(): T {
        // Throws NoSuchElementException when relay.value returns null.
        return relay.value ?: throw NoSuchElementException()
    }
}
