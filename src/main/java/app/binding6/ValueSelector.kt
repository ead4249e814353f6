package app.binding6

abstract class ValueSelector<V, S : State, T : State> : ObservableSelector<V, S, T>() {

    /**
     * Binder2.readValue calls this directly, with no subscription.
     */
    abstract fun currentValue(): V
}
