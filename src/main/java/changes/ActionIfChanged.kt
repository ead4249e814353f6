package changes

import android.view.View
import res.R

/**
 * Runs [action] only when the values differ from the ones of the previous call on this view
 * (kept in the view's tag), so a render that repeats them leaves the view alone.
 */
fun <A> View.actionIfChanged(a: A, action: (A) -> Unit) {
    if (changed(listOf(a))) action(a)
}

fun <A, B, C> View.actionIfChanged(a: A, b: B, c: C, action: (A, B, C) -> Unit) {
    if (changed(listOf(a, b, c))) action(a, b, c)
}

private fun View.changed(values: List<Any?>): Boolean {
    if (getTag(R.id.action_if_changed) == values) return false
    setTag(R.id.action_if_changed, values)
    return true
}
