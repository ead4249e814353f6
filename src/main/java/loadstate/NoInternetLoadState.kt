package loadstate

import app.loadstate.LoadState

class NoInternetLoadState : LoadState, tokens.ListHiddenToken, tokens.EmptyTextHiddenToken {
    /**
     * Every NoInternetLoadState instance counts as equal, so comparisons work without sharing one instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is NoInternetLoadState
    }

    override fun hashCode(): Int {
        return NoInternetLoadState::class.java.hashCode()
    }
}
