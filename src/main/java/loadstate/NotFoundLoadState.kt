package loadstate

import app.loadstate.LoadState

class NotFoundLoadState : LoadState, tokens.ListHiddenToken, tokens.EmptyTextHiddenToken {
    /**
     * Every NotFoundLoadState instance counts as equal, so comparisons work without sharing one instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is NotFoundLoadState
    }

    override fun hashCode(): Int {
        return NotFoundLoadState::class.java.hashCode()
    }
}
