package app.binding6

import le.b_2

abstract class ObservableState<T, S : State, D : State>(initialValue: T?) :
    ValueSelector<T, S, D>() {
    protected val relay: b_2<T> = initialValue?.let(b_2::I0) ?: b_2.H0()

    open fun hasValue(): Boolean = relay.K0()

    override fun currentValue(): T {
        // Throws NoSuchElementException when relay.J0() returns null.
        return relay.J0() ?: throw NoSuchElementException()
    }
}
