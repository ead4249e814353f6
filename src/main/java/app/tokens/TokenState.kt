package app.tokens

import app.loadstate.LoadState
import screen.BaseScreenModel

/**
 * Screen model whose load state is set as a token.
 */
open class TokenState : BaseScreenModel() {

    fun setToken(loadState: LoadState) {
        this.loadState = loadState
    }
}
