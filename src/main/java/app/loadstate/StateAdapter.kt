package app.loadstate

/**
 * Keeps the current load state of a screen and tells the listener registered for a state's class
 * when that state is left and entered. A state whose class has no listener changes nothing shown.
 */
abstract class StateAdapter {

    private val listeners = HashMap<Class<out LoadState>, StateListener<LoadState>>()

    private var currentState: LoadState? = null

    /** Views shown with a visibility of their own while the state is of a token's type. */
    private val tokenViews = ArrayList<Triple<Class<*>, android.view.View, Int>>()

    /**
     * State taken as current before the first [render].
     */
    abstract fun getDefaultState(): LoadState

    fun register(stateClass: Class<out LoadState>, listener: StateListener<LoadState>) {
        listeners[stateClass] = listener
    }

    /**
     * While the state is of [token]'s type, [view] gets [visibility]; otherwise it is visible.
     */
    fun register(token: Class<*>, view: android.view.View, visibility: Int) {
        tokenViews.add(Triple(token, view, visibility))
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
        tokenViews.forEach { (token, view, visibility) ->
            view.visibility = if (token.isInstance(nextState)) visibility else android.view.View.VISIBLE
        }
    }

    /**
     * Runs [action] each time the adapter enters a state of [stateClass] (in place of that state's
     * listener).
     */
    fun register(stateClass: Class<out LoadState>, action: () -> Unit) {
        register(stateClass, object : BaseStateListener<LoadState>() {
            override fun render(state: LoadState) = action()
        })
    }
}
