/*
 * Link span whose URL has each U+202E replaced by a space, drawn with the optional style run's
 * typeface.
 */
package app.ui.markdown

import android.text.TextPaint
import text.span.NoUnderlineUrlSpan

internal class MarkdownLinkSpan(
    url: String,
    val spanStyle: MarkdownStyleSpan.TextStyleRun? = null
) : NoUnderlineUrlSpan(
    url.replace('\u202E', ' ')
) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        spanStyle?.applyTo(ds)
    }
}
