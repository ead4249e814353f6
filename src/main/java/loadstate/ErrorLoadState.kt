package loadstate

import app.loadstate.LoadState

class ErrorLoadState : LoadState, tokens.ListHiddenToken, tokens.EmptyTextHiddenToken {
    /**
     * Every ErrorLoadState instance counts as equal, so comparisons work without sharing one instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is ErrorLoadState
    }

    override fun hashCode(): Int {
        return ErrorLoadState::class.java.hashCode()
    }
}
