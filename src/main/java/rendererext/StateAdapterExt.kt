package rendererext

import android.view.View
import app.loadstate.LoadState
import app.loadstate.StateAdapter
import app.loadstate.StateListener
import java.util.WeakHashMap

/** Per adapter and state class: what runs when that state is entered, and when it is left. */
private class Actions : StateListener<LoadState> {
    val onEnter = ArrayList<() -> Unit>()
    val onLeave = ArrayList<() -> Unit>()

    override fun onLeave(state: LoadState, nextState: LoadState) = onLeave.forEach { it() }

    override fun onEnter(state: LoadState, previousState: LoadState) = onEnter.forEach { it() }
}

private val registered = WeakHashMap<StateAdapter, HashMap<Class<out LoadState>, Actions>>()

private fun StateAdapter.actions(stateClass: Class<out LoadState>): Actions =
    registered.getOrPut(this) { HashMap() }.getOrPut(stateClass) { Actions().also { register(stateClass, it) } }

/** Runs [action] whenever the adapter renders a state of [stateClass]. */
fun <T : LoadState> StateAdapter.onState(stateClass: Class<T>, action: () -> Unit) {
    actions(stateClass).onEnter.add(action)
}

/** Shows [view] while the adapter's state is one of [states], and hides it otherwise. */
fun StateAdapter.attach(states: List<Class<out LoadState>>, view: View) {
    view.visibility = if (states.any { it.isInstance(state) }) View.VISIBLE else View.GONE
    states.forEach { stateClass ->
        actions(stateClass).onEnter.add { view.visibility = View.VISIBLE }
        actions(stateClass).onLeave.add { view.visibility = View.GONE }
    }
}
