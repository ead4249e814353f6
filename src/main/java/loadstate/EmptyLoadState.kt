/*
 * Load state with no content; every instance equals every other and shares one hash code.
 */
package loadstate

import app.loadstate.LoadState

class EmptyLoadState : LoadState, tokens.ListHiddenToken {
    override fun equals(other: Any?) : Boolean {
        return other is EmptyLoadState
    }

    override fun hashCode() : Int {
        return EmptyLoadState::class.java.hashCode()
    }
}
