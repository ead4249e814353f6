package text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.util.Linkify
import androidx.core.content.ContextCompat
import format.ColorRes
import markdown.rules.BoardUserLinkRule
import markdown.rules.BoldItalicRule
import markdown.rules.BoldRule
import markdown.rules.ItalicRule
import markdown.rules.MarkdownLinkRule

/**
 * Turns the text of a post into the styled text the markdown views show: markdown/rules' bold, italic,
 * [text](address) links and b/board, @user links, then web addresses become links.
 */
class MarkdownTextParser(private val context: Context) {

    /**
     * Longer markers first, so that *** is not read as ** or *; the links last, as a rule drops the spans that lie
     * inside the text it replaces.
     */
    private val rules: List<SpanFormatter> = ContextCompat.getColor(context, ColorRes.accent).let { color ->
        listOf(BoldItalicRule(), BoldRule(), ItalicRule(), MarkdownLinkRule(color), BoardUserLinkRule(color))
    }

    fun parse(source: String): Parsed = Parsed(source, rules)

    class Parsed(private val source: String, private val rules: List<SpanFormatter>) {

        fun render(): Spanned = rules.fold(SpannableStringBuilder(source)) { text, rule -> rule.applySpans(text) }
            .also { Linkify.addLinks(it, Linkify.WEB_URLS) }
    }
}
