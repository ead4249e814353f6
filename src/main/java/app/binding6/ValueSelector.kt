/*
 * Adds a synchronous read of the current value to the selector.
 */
package app.binding6

import app.relaycore.Relay as State

abstract class ValueSelector<V, S : State, T : State> : ObservableSelector<V, S, T>() {

    abstract fun currentValue(): V
}
