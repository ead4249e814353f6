package app.tokens

import app.loadstate.LoadState
import loadstate.EmptyLoadState
import loadstate.ErrorLoadState
import loadstate.MainLoadingState
import loadstate.NoInternetLoadState
import loadstate.NoneLoadState
import loadstate.TransparentLoadingState

/**
 * The load states a screen model is set to.
 */
object LoadStates {
    fun loading(): LoadState = MainLoadingState()

    fun none(): LoadState = NoneLoadState()

    fun error(): LoadState = ErrorLoadState()

    fun noInternet(): LoadState = NoInternetLoadState()

    fun empty(): LoadState = EmptyLoadState()

    /**
     * The content is shown as it is: the same state as [none].
     */
    fun normal(): LoadState = NoneLoadState()

    /**
     * The content has loaded and is shown: the same state as [none].
     */
    fun loaded(): LoadState = NoneLoadState()

    /**
     * Nothing is going on: the content is shown, the same state as [none].
     */
    fun idle(): LoadState = NoneLoadState()

    /**
     * A request is being sent: the content stays visible under a transparent progress.
     */
    fun sending(): LoadState = TransparentLoadingState()

    /**
     * Loading has finished and the content is shown: the same state as [none].
     */
    fun done(): LoadState = NoneLoadState()

    /**
     * The first page is loading: the same state as [loading].
     */
    fun mainLoading(): LoadState = MainLoadingState()

    /**
     * A reload runs under the shown content: the same state as [sending].
     */
    fun transparentLoading(): LoadState = TransparentLoadingState()

    /**
     * The media has loaded and is shown: the same state as [none].
     */
    fun success(): LoadState = NoneLoadState()

    /**
     * A pull-to-refresh reload runs: the same state as [sending].
     */
    fun refreshing(): LoadState = TransparentLoadingState()
}
