/*
 * Renders text between single asterisks as italic with a StyleSpan, keeping group $1, the text
 * between the markers.
 */
package markdown.rules

import android.graphics.Typeface
import android.text.style.StyleSpan
import text.SpannableFormatter
import java.util.regex.Pattern

class ItalicRule : SpannableFormatter() {

    private val replacement = "$1"
    /**
     * A backslash before either asterisk stops it from counting as a marker, so \*a\* stays plain.
     */
    private val pattern = Pattern.compile("(?<!\\\\)\\*(\\X+?)(?<!\\\\)\\*")
    private val key = "italic"

    override fun pattern(): Pattern {
        return pattern
    }

    override fun createSpan(textElement: String, matches: Array<String?>): Any {
        return StyleSpan(Typeface.ITALIC)
    }

    override fun replacementText(): String = replacement

    override fun getKey(): String = key
}
