/*
 * Toggle state defaulting to disabled, with state from TokenProvider.getTokenG().
 */
package app.state3

import app.loadstate.LoadState
import app.tokens.TokenProvider

class ZetaState(

    private val enabled: Boolean = false,
    override val state: LoadState = TokenProvider.getTokenG()

) : ToggleState {

    override fun isEnabled() = enabled

}
