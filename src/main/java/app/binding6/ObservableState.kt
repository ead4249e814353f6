package app.binding6

import com.jakewharton.rxrelay2.BehaviorRelay as b_2
import app.relaycore.Relay as State

abstract class ObservableState<T, S : State, D : State>(initialValue: T?) :
    ValueSelector<T, S, D>() {
    protected val relay: b_2<T> = initialValue?.let { b_2.createDefault(it) } ?: b_2.create()

    open fun hasValue(): Boolean = relay.hasValue()

    override fun currentValue(): T {
        // Throws NoSuchElementException when relay.value returns null.
        return relay.value ?: throw NoSuchElementException()
    }
}
