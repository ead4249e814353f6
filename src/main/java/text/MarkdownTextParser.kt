package text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.util.Linkify
import androidx.core.content.ContextCompat
import format.ColorRes
import markdown.rules.BoldItalicRule
import markdown.rules.BoldRule
import markdown.rules.ItalicRule
import markdown.rules.MarkdownLinkRule

/**
 * Turns the text of a post into the styled text the markdown views show: markdown/rules' bold, italic and
 * [text](address) links, then web addresses become links.
 */
class MarkdownTextParser(private val context: Context) {

    /** Longer markers first, so that *** is not read as ** or *. */
    private val rules: List<SpanFormatter> = listOf(
        MarkdownLinkRule(ContextCompat.getColor(context, ColorRes.accent)),
        BoldItalicRule(), BoldRule(), ItalicRule()
    )

    fun parse(source: String): Parsed = Parsed(source, rules)

    class Parsed(private val source: String, private val rules: List<SpanFormatter>) {

        fun render(): Spanned = rules.fold(SpannableStringBuilder(source)) { text, rule -> rule.applySpans(text) }
            .also { Linkify.addLinks(it, Linkify.WEB_URLS) }
    }
}
