package `is`.mdk.app.base_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import app.keyboard.KeyboardHelper
import format.DimenRes
import studio.carbonylgroup.textfieldboxes.j_2

class TextFieldBoxLayout constructor(
    context: Context,
    attrs: AttributeSet
) : j_2(context, attrs) {

    private companion object {}

    init {
        f()
        e(context, attrs)
    }

    /**
     * Focus changes reapply the text settings to the edit text.
     */
    override fun y(focused: Boolean) {
        super.y(focused)
        configureEditText()
    }

    private fun configureEditText() {
        o0.setLineSpacing(0f, 1.2f)
        with(editText) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelOffset(DimenRes.text_field_text_size).toFloat()
            )
            // Long press is consumed while unfocused, so text selection only starts on a focused
            // field.
            setOnLongClickListener { return@setOnLongClickListener !editText.isFocused }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The keyboard opens on every gain of focus, not only on a tap.
                    KeyboardHelper.showKeyboardFor(editText)
                }
            }
        }
    }

    /**
     * The parent's enabled flag is never set here; only the child views and highlight change.
     */
    override fun setEnabled(enabled: Boolean) {
        g = enabled
        if (enabled) {
            with(editText) {
                isEnabled = true
                isFocusableInTouchMode = true
            }
            e0.isEnabled = true
            s0.apply {
                isEnabled = true
                isClickable = true
            }
            setHighlightColor(L)
            x(!d0)
        } else {
            o()
            setHasFocus(false)
            with(editText) {
                isEnabled = false
                // Focusable is cleared on disable but not restored on enable; only
                // focusable-in-touch-mode returns.
                isFocusableInTouchMode = false
                isFocusable = false
            }
            s0.apply {
                isClickable = false
                isEnabled = false
            }
            e0.isEnabled = false
            setHighlightColor(d)
        }
    }

}
