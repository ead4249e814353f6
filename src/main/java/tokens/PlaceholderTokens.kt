package tokens

import app.loadstate.LoadState
import loadstate.EmptyLoadState

/**
 * Load states that screens compare their current one with.
 */
object PlaceholderTokens {
    fun empty(): LoadState = EmptyLoadState()
}
