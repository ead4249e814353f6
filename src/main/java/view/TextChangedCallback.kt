package view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Calls [callback] with the new text after each change the user makes. A change the callback
 * itself makes (setText inside it) does not call it again.
 */
fun EditText.addTextChangedCallback(callback: (CharSequence) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        private var dispatching = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (dispatching) return
            dispatching = true
            try {
                callback(s.toString())
            } finally {
                dispatching = false
            }
        }
    })
}
