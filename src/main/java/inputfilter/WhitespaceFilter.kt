/*
 * Text input filter that strips newlines from inserted text or collapses double spaces, leaving
 * other input unchanged.
 */
package inputfilter

import android.text.InputFilter
import android.text.Spanned

class WhitespaceFilter : InputFilter {

    override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
    ): CharSequence? =
            if (source.isNotEmpty()) {
                val string = source.toString()
                // Only one rule runs per call: "a\n  b" becomes "a  b", and "   " becomes "  ",
                // since replace works on non-overlapping pairs.
                when {
                    string.contains("\n") -> string.replace("\n", "")
                    string.contains("  ") -> string.replace("  ", " ")
                    else -> null
                }
            } else null
}
