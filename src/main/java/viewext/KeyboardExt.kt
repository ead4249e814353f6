package viewext

import android.view.View
import android.widget.EditText
import app.keyboard.KeyboardHelper
import app.viewext.focusWithKeyboard as focusAndShow

/** Runs [action] when the view's shown state is not [show] yet. */
fun View.actionIfChanged(show: Boolean, action: () -> Unit) {
    if ((visibility == View.VISIBLE) != show) action()
}

/** Focuses the field, shows the keyboard for it and puts the cursor at the end. */
fun focusWithKeyboard(editText: EditText) = editText.focusAndShow()

/** Shows the keyboard for the field. */
fun showKeyboard(editText: EditText) = KeyboardHelper.show(editText)
