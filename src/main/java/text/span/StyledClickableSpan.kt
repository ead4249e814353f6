/*
 * Base for clickable spans that also take long clicks, drawing text in a fixed or theme link color
 * without underline.
 */
package text.span

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class StyledClickableSpan(
        private val highlightColor: Int,
        private val linkColor: Int,
        private val useCustomColor: Boolean = true
) : ClickableSpan(), LongClickListener {

    private var highlighted = false

    open fun isHighlighted(): Boolean {
        return highlighted
    }

    override fun updateDrawState(ds: TextPaint) {
        val color = if (useCustomColor) linkColor else ds.linkColor
        ds.color = color
        // The background uses highlightColor only when isHighlighted(), which is open to
        // subclasses, returns true. Otherwise 0 clears it.
        ds.bgColor = if (isHighlighted()) highlightColor else 0
        ds.isUnderlineText = false
    }
}
