/*
 * Toggle state defaulting to disabled, with state from TokenProvider.getTokenE().
 */
package app.state3

import app.loadstate.LoadState
import app.tokens.TokenProvider

class DeltaState(

    private val enabled: Boolean = false,
    override val state: LoadState = TokenProvider.getTokenE()

) : ToggleState {

    override fun isEnabled() = enabled
}
