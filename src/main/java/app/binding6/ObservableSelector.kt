/*
 * Declares a two-way selector that builds a value sink and a value stream from a state.
 */
package app.binding6

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import app.relaycore.Relay as State

abstract class ObservableSelector<V, S : State, T : State> {

    abstract fun observeState(state: S): Consumer<V>

    abstract fun observeEvents(state: T): Observable<V>
}
