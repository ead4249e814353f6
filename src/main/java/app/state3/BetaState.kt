/*
 * Toggle state defaulting to disabled, with state from TokenProvider.getTokenB().
 */
package app.state3

import app.loadstate.LoadState
import app.tokens.TokenProvider

class BetaState(

    private val enabled: Boolean = false,

    override val state: LoadState = TokenProvider.getTokenB()

) : ToggleState {

    override fun isEnabled() = enabled
}
