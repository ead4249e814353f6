/*
 * Renders text between double asterisks as bold with a StyleSpan.
 */
package markdown.rules

import android.graphics.Typeface
import android.text.style.StyleSpan
import text.SpannableFormatter
import java.util.regex.Pattern

class BoldRule : SpannableFormatter() {

    private val replacement = "$1"
    /**
     * Lazy \X+? matches whole grapheme clusters and stops at the first unescaped closing **, so
     * "**a** and **b**" gives two spans.
     */
    private val pattern = Pattern.compile("(?<!\\\\)\\*\\*(\\X+?)(?<!\\\\)\\*\\*")
    private val key = "bold"

    override fun pattern(): Pattern {
        return pattern
    }

    override fun createSpan(textElement: String, matches: Array<String?>): Any {
        return StyleSpan(Typeface.BOLD)
    }

    override fun replacementText(): String = replacement

    override fun getKey(): String = key
}
