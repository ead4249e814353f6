package text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.util.Linkify

/**
 * Turns the text of a post into the styled text the markdown views show: web addresses become
 * links.
 */
class MarkdownTextParser(private val context: Context) {

    fun parse(source: String): Parsed = Parsed(source)

    class Parsed(private val source: String) {

        fun render(): Spanned = SpannableString(source).also { Linkify.addLinks(it, Linkify.WEB_URLS) }
    }
}
