/*
 * Toggle state defaulting to disabled, with state from TokenProvider.getTokenF().
 */
package app.state3

import app.loadstate.LoadState
import app.tokens.TokenProvider

class EpsilonState(

    private val enabled: Boolean = false,
    override val state: LoadState = TokenProvider.getTokenF()

) : ToggleState {

    override fun isEnabled() = enabled
}
