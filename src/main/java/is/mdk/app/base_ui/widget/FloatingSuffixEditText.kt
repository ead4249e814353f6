/*
 * Paints a fixed suffix string right after whatever text is typed into the field, and reserves
 * room for it at the end of the line. The suffix text, its color, the gap before it and an
 * optional length cap are read from XML attributes during construction. getCompoundPaddingEnd
 * widens the end padding by the gap plus the suffix width, so the typed text stops short of it.
 * onDraw then draws the suffix after the parent has drawn, placed at the measured width of the
 * current text plus the gap, on the text's baseline.
 */
package `is`.mdk.app.base_ui.widget

import android.content.Context
import android.graphics.Canvas
import android.text.InputFilter
import android.util.AttributeSet
import androidx.annotation.ColorInt
import strings.DefaultStrings
import format.StyleableRes
import studio.carbonylgroup.textfieldboxes.ExtendedEditText

class FloatingSuffixEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : ExtendedEditText(context, attrs, defStyleAttr) {

    @ColorInt
    var postfixTextColor: Int = 0
    var postfixPadding = 0
    /**
     * Zero leaves the existing filters alone. Any other value replaces the whole filter array with
     * one length filter, so 10 caps input at 10 characters.
     */
    var maxSymbols = 0
        set(value) {
            field = value

            if (value != 0) {
                filters = arrayOf(InputFilter.LengthFilter(field))
            }
        }
    var postfixText: String? = DefaultStrings.empty()

    init {
        loadAttributes(context, attrs)
        // Runs after the attributes are read, so the suffix x position in onDraw starts from a
        // zero left padding.
        setPadding(0, 0, 0, 0)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.FloatingSuffixEditText)
            postfixText =
                typedArray.getString(StyleableRes.FloatingSuffixEditText_postfixText) ?: DefaultStrings.empty()
            postfixTextColor =
                typedArray.getInt(StyleableRes.FloatingSuffixEditText_postfixTextColor, DEFAULT_TEXT_COLOR)
            postfixPadding =
                typedArray.getDimensionPixelSize(StyleableRes.FloatingSuffixEditText_postfixPadding, 0)

            maxSymbols =
                typedArray.getInt(StyleableRes.FloatingSuffixEditText_maxSymbols, 0)
            typedArray.recycle()
        }
    }

    /**
     * The gap and suffix width are added to the parent's end padding, and toInt truncates: a gap
     * of 8 px and a suffix measuring 30.6 px add 38 px.
     */
    override fun getCompoundPaddingEnd(): Int =
        super.getCompoundPaddingEnd() + postfixPadding + paint.measureText(postfixText)
            .toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        postfixText?.let {
            val xPos = paint.measureText(text.toString()) + postfixPadding
            // Set only after super.onDraw, so the typed text in this pass is not drawn in the
            // suffix color.
            paint.color = postfixTextColor
            canvas.drawText(it, xPos, baseline.toFloat(), paint)
        }
    }
}
