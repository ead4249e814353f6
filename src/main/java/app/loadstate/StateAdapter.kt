package app.loadstate

/**
 * Keeps the current load state of a screen and tells the listener registered for a state's class
 * when that state is left and entered. A state whose class has no listener changes nothing shown.
 */
abstract class StateAdapter {

    private val listeners = HashMap<Class<out LoadState>, StateListener<LoadState>>()

    private var currentState: LoadState? = null

    /**
     * State taken as current before the first [render].
     */
    abstract fun getDefaultState(): LoadState

    fun register(stateClass: Class<out LoadState>, listener: StateListener<LoadState>) {
        listeners[stateClass] = listener
    }

    /**
     * The state last rendered, or the default one.
     */
    val state: LoadState get() = currentState ?: getDefaultState()

    fun render(nextState: LoadState) {
        val previousState = state
        listeners[previousState.javaClass]?.onLeave(previousState, nextState)
        currentState = nextState
        listeners[nextState.javaClass]?.onEnter(nextState, previousState)
    }
}
