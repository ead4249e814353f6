package app.tokens

import app.loadstate.LoadState
import loadstate.ErrorLoadState
import loadstate.MainLoadingState
import loadstate.NoInternetLoadState
import loadstate.NoneLoadState

/**
 * The load states a screen model is set to.
 */
object LoadStates {
    fun loading(): LoadState = MainLoadingState()

    fun none(): LoadState = NoneLoadState()

    fun error(): LoadState = ErrorLoadState()

    fun noInternet(): LoadState = NoInternetLoadState()
}
