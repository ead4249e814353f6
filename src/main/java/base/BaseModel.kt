package base

import app.loadstate.LoadState
import screen.BaseScreenModel

/**
 * Screen model whose presenter sets its load state through [setLoadStates].
 */
open class BaseModel : BaseScreenModel() {

    fun setLoadStates(state: LoadState) {
        loadState = state
    }
}
