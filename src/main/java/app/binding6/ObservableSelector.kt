package app.binding6

import io.reactivex.Observable as l_2
import io.reactivex.functions.Consumer as e_2
import app.relaycore.Relay as State

/**
 * observeState reads a state of type S, and observeEvents reads one of type T.
 */
abstract class ObservableSelector<V, S : State, T : State> {

    abstract fun observeState(state: S): e_2<V>

    abstract fun observeEvents(state: T): l_2<V>
}
