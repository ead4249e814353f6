/*
 * Lets subclasses implement only render, which runs on each entry into a state, while leaving a
 * state does nothing.
 */
package app.loadstate

abstract class BaseStateListener<T : LoadState> : StateListener<T> {
    override fun onLeave(state: T, nextState: LoadState) {
        // no op
    }

    override fun onEnter(state: T, previousState: LoadState) {
        render(state)
    }

    abstract fun render(state: T)
}
