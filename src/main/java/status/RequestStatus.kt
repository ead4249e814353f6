package status

import app.loadstate.LoadState
import app.tokens.LoadStates

/**
 * The load states a searched list shows: loading, its content, nothing found, an error, no network.
 */
object RequestStatus {
    val LOADING: LoadState get() = LoadStates.loading()
    val NORMAL: LoadState get() = LoadStates.none()
    val EMPTY: LoadState get() = LoadStates.empty()
    val ERROR: LoadState get() = LoadStates.error()
    val NO_INTERNET: LoadState get() = LoadStates.noInternet()
}
