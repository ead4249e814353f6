/*
 * Extends a boxed text field with edit-text styling that is applied again on every focus change, a
 * combined enable and disable switch, and one entry point for error and helper messages.
 * configureEditText runs after each setHasFocus call. Each run resets the line spacing and text
 * size and replaces the long-click and focus listeners on the inner edit text.
 */
package `is`.mdk.app.base_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import app.keyboard.KeyboardHelper
import format.DimenRes
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes

class TextFieldBoxLayout constructor(
    context: Context,
    attrs: AttributeSet
) : TextFieldBoxes(context, attrs) {

    private companion object {}

    override fun setHasFocus(focused: Boolean) {
        super.setHasFocus(focused)
        configureEditText()
    }

    private fun configureEditText() {
        // No extra spacing is added; lines are 1.2 times the normal height.
        editText.setLineSpacing(0f, 1.2f)
        with(editText) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelOffset(DimenRes.text_field_text_size).toFloat()
            )
            // The long click is consumed while the field is unfocused, so long-press does nothing
            // until the field has focus. Once focused, it returns false and the default handling
            // runs.
            setOnLongClickListener { return@setOnLongClickListener !editText.isFocused }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The keyboard is shown on gaining focus, and nothing here hides it when focus
                    // is lost.
                    KeyboardHelper.show(editText)
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            with(editText) {
                isEnabled = true
                isFocusableInTouchMode = true
            }
            floatingLabel.isEnabled = true
            panel.apply {
                isEnabled = true
                isClickable = true
            }
            setHighlightColor(primaryColor)
        } else {
            // Focus is cleared before disabling, and this also runs configureEditText again.
            setHasFocus(false)
            with(editText) {
                isEnabled = false
                isFocusableInTouchMode = false
                isFocusable = false
            }
            panel.apply {
                isClickable = false
                isEnabled = false
            }
            floatingLabel.isEnabled = false
            setHighlightColor(idleColor)
        }
    }

    /** Shows [message] under the field, as an error or as the helper text. */
    fun showMessage(message: String, isError: Boolean) {
        // Picks error or helper text from the flag, so callers need only one method for both.
        if (isError) setError(message, false) else setHelperText(message)
    }
}
