/*
 * Toggle state defaulting to enabled, with state from TokenProvider.getTokenH().
 */
package app.state3

import app.loadstate.LoadState
import app.tokens.TokenProvider

class EtaState(

    private val enabled: Boolean = true,
    override val state: LoadState = TokenProvider.getTokenH()

) : ToggleState {

    override fun isEnabled(): Boolean = enabled

}
