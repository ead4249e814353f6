package loadstate

import app.loadstate.LoadState

class TransparentLoadingState : LoadState, tokens.EmptyTextHiddenToken {
    /**
     * Every TransparentLoadingState instance counts as equal, so comparisons work without sharing one instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is TransparentLoadingState
    }

    override fun hashCode(): Int {
        return TransparentLoadingState::class.java.hashCode()
    }
}
