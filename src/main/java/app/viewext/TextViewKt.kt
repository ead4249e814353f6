/*
 * Extension helpers for text fields and labels covering character filters, cursor placement,
 * keyboard display, text appearance across platform versions, and hiding labels when the text is
 * blank.
 */
package app.viewext

import android.os.Build
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StyleRes
import app.keyboard.KeyboardHelper

fun EditText.setBlockedCharacters(
    predicate: (Char) -> Boolean
) = setAllowedCharacters { !predicate(it) }

fun EditText.setAllowedCharacters(
    predicate: (Char) -> Boolean
) {
    // The new filter is placed before the existing ones, so it sees each input first.
    this.filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
        // Trim matching characters from both ends when the new input contains any of them
        if ((start until end).any { predicate(source[it]) }) {
            source.trim { predicate(it) }.toString()
        } else {
            null // Keep original
        }
    }) + filters
}

fun EditText.moveCursorToEnd() {
    // Places the cursor after the last character, so a length of 5 gives position 5.
    if (text.isNotEmpty()) {
        setSelection(text.length)
    }
}

/**
 * Focus is requested before the keyboard is shown, and the cursor moves last.
 */
fun EditText.focusWithKeyboard() {
    requestFocus()
    KeyboardHelper.show(this)
    moveCursorToEnd()
}

fun EditText.showKeyboard() {
    KeyboardHelper.show(this)
}

@Suppress("DEPRECATION")
fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) {
    // The overload without a context exists from API 23 on, so older versions call the deprecated
    // one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(resId)
    } else {
        setTextAppearance(context, resId)
    }
}

/**
 * Null, empty or whitespace-only text hides the view, but the text is still assigned.
 */
fun TextView.setTextOrHide(text: String?) {
    setGoneIf(text.isNullOrBlank())
    this.text = text
}
