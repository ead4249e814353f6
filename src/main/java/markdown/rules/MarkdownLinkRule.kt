/*
 * Turns inline links written as [text](url) into clickable spans that report the URL to the
 * hosting MarkdownTextView; group $1 keeps only the bracket text.
 */
package markdown.rules

import android.view.View
import `is`.mdk.app.base_ui.util.markdown.MarkdownTextView
import text.MarkdownClick as ClickAction
import text.SpannableFormatter
import text.span.StyledClickableSpan
import java.util.regex.Pattern

class MarkdownLinkRule(private val spanIndex: Int) : SpannableFormatter() {

    private val replacement = "$1"
    /**
     * The lazy parts end the text at the first ] and the URL at the first ); the URL is not
     * captured.
     */
    private val pattern = Pattern.compile("\\[(.*?)]\\(.*?\\)")
    private val key = "link"

    override fun pattern(): Pattern {
        return pattern
    }

    override fun createSpan(textElement: String, matches: Array<String?>): Any {
        return MarkdownLinkClickListener(matches, spanIndex, spanIndex)
    }

    override fun replacementText(): String = replacement

    override fun getKey(): String = key

    private class MarkdownLinkClickListener(
        private val matches: Array<String?>,
        highlightColor: Int,
        linkColor: Int
    ) : StyledClickableSpan(highlightColor, linkColor) {

        override fun onClick(view: View) {
            if (view is MarkdownTextView && matches.size > 1) {
                val link = matches.firstOrNull().toString()
                // The URL sits between "](" after the link text and the closing ")"
                val url = link.substring(matches[1].toString().length + 3, link.length - 1)
                view.onMarkdownClick?.invoke(ClickAction.Link(url))
            }
        }

        override fun onLongClick(view: View): Boolean {
            if (view is MarkdownTextView && matches.size > 1) {
                val link = matches.firstOrNull().toString()
                val url = link.substring(matches[1].toString().length + 3, link.length - 1)
                // An empty URL, as in "[a]()", is still sent on a tap but not on a long press,
                // which then returns false.
                if (url.isNotEmpty()) {
                    view.onMarkdownClick?.invoke(ClickAction.Link(url))
                    return true
                }
            }
            return false
        }
    }
}
