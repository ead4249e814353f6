/*
 * Toggle state defaulting to disabled, with state from TokenProvider.getTokenA().
 */
package app.state3

import app.loadstate.LoadState
import app.tokens.TokenProvider

class AlphaState(

    private val enabled: Boolean = false,

    override val state: LoadState = TokenProvider.getTokenA()

) : ToggleState {

    override fun isEnabled() = enabled
}
