/*
 * Connects a SearchView to Rx and callbacks. getQuery emits the field's text, setHint resolves a
 * string resource as the hint, and setOnCollapse runs an action on close.
 */
package searchview

import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import io.reactivex.Observable

/**
 * The search field's text: its current text first, then every change.
 */
fun getQuery(searchView: SearchView): Observable<String> = Observable.create { emitter ->
    emitter.onNext(searchView.query.toString())
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            emitter.onNext(query)
            // Returning true marks the submit as handled, so the SearchView skips its default
            // submit action. A submitted query is emitted alongside the change events.
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            emitter.onNext(newText)
            return true
        }
    })
    // Disposing clears the listener. The setter replaces any earlier listener, so only the latest
    // subscription receives text.
    emitter.setCancellable { searchView.setOnQueryTextListener(null) }
}

fun setHint(searchView: SearchView, @StringRes hintRes: Int) {
    searchView.queryHint = searchView.context.getString(hintRes)
}

/**
 * Runs [action] when the search field is closed.
 */
fun setOnCollapse(searchView: SearchView, action: () -> Unit) {
    searchView.setOnCloseListener {
        action()
        // Returning false lets the SearchView continue its default close after the action runs.
        false
    }
}
