package loadstate

import app.loadstate.LoadState

class NoneLoadState : LoadState, tokens.EmptyTextHiddenToken {
    /**
     * Every NoneLoadState instance counts as equal, so comparisons work without sharing one instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is NoneLoadState
    }

    override fun hashCode(): Int {
        return NoneLoadState::class.java.hashCode()
    }
}
