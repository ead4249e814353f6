package viewext

import android.text.InputFilter
import android.widget.EditText

/** Puts the cursor after the last character. */
fun EditText.moveCursorToEnd() = setSelection(length())

/**
 * Keeps out of the field every typed or pasted character for which [allowed] is false.
 */
fun EditText.setBlockedCharacters(allowed: (Char) -> Boolean) {
    filters = filters + InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filter(allowed)
        if (kept.length == end - start) null else kept
    }
}
