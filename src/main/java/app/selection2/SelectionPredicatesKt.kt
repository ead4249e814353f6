package app.selection2

import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Determines whether a pointer change event is not selectable.
 *
 * Every pointer change is treated as selectable here.
 *
 * @return always `false`.
 */
fun PointerInputChange.isNotSelectable(): Boolean {

    // Callers filtering on this never skip a pointer change.
    return false
}
