/*
 * A BackgroundColorSpan subtype that fills behind text with the given color.
 */
package text.span

import android.text.style.BackgroundColorSpan

class HighlightSpan(color: Int) : BackgroundColorSpan(color)
