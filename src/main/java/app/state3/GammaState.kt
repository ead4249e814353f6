/*
 * Toggle state defaulting to enabled, with state from TokenProvider.getTokenD().
 */
package app.state3

import app.loadstate.LoadState
import app.tokens.TokenProvider

class GammaState(

    private val enabled: Boolean = true,
    override val state: LoadState = TokenProvider.getTokenD()

) : ToggleState {

    override fun isEnabled() = enabled
}
