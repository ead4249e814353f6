/*
 * EditText helpers that cap input length, pass each text change as a String to a callback, and ask
 * the input method to show the soft keyboard.
 */
package app.view

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import strings.emptyString

fun EditText.setMaxLength(maxLength: Int) {
    // Assigns a new one-element array, so any filters already set on the field are dropped.
    filters = (arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
}

fun EditText.addTextChangedCallback(
    onTextChanged: (String) -> Unit,
) {
    object : TextWatcher {

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // The watcher is detached while the callback runs, so edits the callback makes to this
            // field do not call it again; it is reattached afterwards. A null sequence is passed
            // as the empty string.
            removeTextChangedListener(this)
            onTextChanged.invoke(s?.toString() ?: emptyString())
            addTextChangedListener(this)
        }

        override fun beforeTextChanged(
            s: CharSequence?, start: Int,
            count: Int, after: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }.also { addTextChangedListener(it) }
}

fun EditText.showKeyboard() {
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
