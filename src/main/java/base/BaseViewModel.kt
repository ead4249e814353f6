package base

import app.loadstate.LoadState
import app.tokens.LoadStates

/**
 * Base of a screen's state holder that carries the screen's load state (normal, loading, error ...), which the
 * screen renders; starts normal.
 */
open class BaseViewModel {
    private var loadState: LoadState = LoadStates.normal()

    fun currentState(): LoadState = loadState

    fun setLoadState(loadState: LoadState) {
        this.loadState = loadState
    }
}
