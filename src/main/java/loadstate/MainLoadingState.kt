package loadstate

import app.loadstate.LoadState

class MainLoadingState : LoadState, tokens.ListHiddenToken, tokens.EmptyTextHiddenToken {
    /**
     * Every MainLoadingState instance counts as equal, so comparisons work without sharing one instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is MainLoadingState
    }

    override fun hashCode(): Int {
        return MainLoadingState::class.java.hashCode()
    }
}
