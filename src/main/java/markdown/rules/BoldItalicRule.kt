/*
 * Renders text wrapped in triple asterisks as bold italic with a StyleSpan; the lookbehinds skip
 * markers escaped by a backslash, and $1 names the capture group holding the text between the
 * markers.
 */
package markdown.rules

import android.graphics.Typeface
import android.text.style.StyleSpan
import text.SpannableFormatter
import java.util.regex.Pattern

class BoldItalicRule : SpannableFormatter() {

    private val replacement = "$1"
    private val pattern = Pattern.compile("(?<!\\\\)\\*\\*\\*(\\X+?)(?<!\\\\)\\*\\*\\*")
    private val key = "bold_italic"

    override fun pattern(): Pattern {
        return pattern
    }

    override fun createSpan(textElement: String, matches: Array<String?>): Any {
        return StyleSpan(Typeface.BOLD_ITALIC)
    }

    override fun replacementText(): String = replacement

    override fun getKey(): String = key
}
