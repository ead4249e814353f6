/*
 * Wraps a relay of RequestUi state: reads take data and loading from its current value, update
 * rewrites it, and observers get shared emissions.
 */
package data.response

import io.reactivex.Observable
import app.binding6.ObservableState
import app.relay.EmptyRelay
import app.relay.RelayTarget
import app.ui.state.LoadCondition
import app.ui.state.RequestUi as RequestUiState

class ResponseRelay<T>(
  initialResponse: RequestUiState<T> = RequestUiState()
) : ObservableState<RequestUiState<T>, EmptyRelay, RelayTarget>(initialResponse) {

  override fun observeState(source: EmptyRelay) = relay

  override fun observeEvents(target: RelayTarget) = relay.share()

  val data: T?
    get() = relay.value!!.data

  val isLoading: Boolean
    get() = relay.value!!.load?.isMet ?: false

  fun update(modifier: (RequestUiState<T>) -> RequestUiState<T>) {
    // With no current value, the modifier is never called and nothing is emitted.
    val value = relay.value ?: return
    relay.accept(modifier(value))
  }

  fun observeState(): Observable<LoadCondition> {
    // States with a null load are dropped before distinctUntilChanged, so A, null, A emits A only
    // once.
    return relay.share()
        .flatMap { it.load.toMaybe() }
        .distinctUntilChanged()
  }

  private fun <T> T?.toMaybe(): Observable<T> {
    return if (this == null) Observable.empty() else Observable.just(this)
  }
}
