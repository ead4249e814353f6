package app.loadstate

/**
 * onLeave runs before the switch and onEnter after, each given the other state.
 */
interface StateListener<T : LoadState> {
    /**
     * Gets called before state will be changed to next state
     * [state] is current state that is leaving
     * [nextState] is next state that will be applied
     */
    fun onLeave(state: T, nextState: LoadState)

    /**
     * Gets called after state is changed to [state]
     * [previousState] is previous state that was left
     */
    fun onEnter(state: T, previousState: LoadState)
}
