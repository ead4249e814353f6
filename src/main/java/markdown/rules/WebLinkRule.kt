/*
 * Makes web addresses found by the androidx PatternsCompat.WEB_URL pattern clickable, keeping the
 * whole match ($0) as the visible text. Tapping or long-pressing a span reports that match to the
 * hosting MarkdownTextView as a Link.
 */
package markdown.rules

import android.view.View
import `is`.mdk.app.base_ui.util.markdown.MarkdownTextView
import text.MarkdownClick as ClickAction
import text.SpannableFormatter
import text.span.StyledClickableSpan
import java.util.regex.Pattern

class WebLinkRule(private val spanIndex: Int) : SpannableFormatter() {

    private val replacement = "$0"
    private val pattern: Pattern = androidx.core.util.PatternsCompat.WEB_URL
    private val key = "web"

    override fun pattern(): Pattern {
        return pattern
    }

    override fun createSpan(textElement: String, matches: Array<String?>): Any {
        return WebLinkClickListener(matches, spanIndex, spanIndex)
    }

    override fun replacementText(): String = replacement

    override fun getKey(): String = key

    private class WebLinkClickListener(
        private val matches: Array<String?>,
        highlightColor: Int,
        linkColor: Int
    ) : StyledClickableSpan(highlightColor, linkColor, useCustomColor = false) {

        override fun onClick(view: View) {
            if (view is MarkdownTextView && matches.isNotEmpty()) {
                // A null first entry becomes an empty string, so a Link is still sent.
                val url = matches.firstOrNull() ?: ""
                view.onMarkdownClick?.invoke(ClickAction.Link(url))
            }
        }

        /**
         * Unlike the other link rules here, a long press is consumed whenever the view is a
         * MarkdownTextView and matches is non-empty, with no check on the URL.
         */
        override fun onLongClick(view: View): Boolean {
            if (view is MarkdownTextView && matches.isNotEmpty()) {
                val url = matches.firstOrNull() ?: ""
                view.onMarkdownClick?.invoke(ClickAction.Link(url))
                return true
            }

            return false
        }
    }
}
