/*
 * Turns board references such as b/name and user mentions such as @name into clickable spans that
 * report a board or user link to the hosting MarkdownTextView on tap or long press. The rule
 * supplies its pattern, a replacement that keeps the whole match, and a key. createSpan builds one
 * listener per match, holding the matches array it receives.
 */
package markdown.rules

import android.view.View
import `is`.mdk.app.base_ui.util.markdown.MarkdownTextView
import text.MarkdownClick as ClickAction
import text.SpannableFormatter
import text.span.StyledClickableSpan
import java.util.regex.Pattern

class BoardUserLinkRule(private val spanIndex: Int) : SpannableFormatter() {

    private val replacement = "$0"
    /**
     * Either b/ or @ followed by 3 to 30 letters, digits, underscores or hyphens; only the @ form
     * must end at a word boundary.
     */
    private val pattern = Pattern.compile("[b][/][\\w-]{3,30}|[@][\\w-]{3,30}\\b")
    private val key = "board-user-link"

    override fun pattern(): Pattern {
        return pattern
    }

    override fun createSpan(textElement: String, matches: Array<String?>): Any {
        return BoardUserLinkClickListener(matches, spanIndex, spanIndex)
    }

    override fun replacementText(): String = replacement

    override fun getKey(): String = key

    private class BoardUserLinkClickListener(
        private val matches: Array<String?>,
        highlightColor: Int,
        linkColor: Int
    ) : StyledClickableSpan(highlightColor, linkColor, useCustomColor = false) {

        override fun onClick(view: View) {
            if (view is MarkdownTextView
                && matches.isNotEmpty()
            ) {
                // The prefix of the first entry picks the action and is stripped: "b/kotlin" gives
                // BoardLink("kotlin"), "@anna" gives UserLink("anna"), and anything else does
                // nothing.
                val url = matches.firstOrNull().orEmpty()
                when {
                    url.startsWith("b/") -> {
                        view.onMarkdownClick?.invoke(ClickAction.BoardLink(url.drop(2)))
                    }
                    url.startsWith("@") -> {
                        view.onMarkdownClick?.invoke(ClickAction.UserLink(url.drop(1)))
                    }
                }
            }
        }

        override fun onLongClick(view: View): Boolean {
            if (view is MarkdownTextView
                && matches.isNotEmpty()
            ) {
                val url = matches.firstOrNull().orEmpty()
                when {
                    url.startsWith("b/") -> {
                        view.onMarkdownClick?.invoke(ClickAction.BoardLink(url.drop(2)))
                        return true
                    }
                    url.startsWith("@") -> {
                        view.onMarkdownClick?.invoke(ClickAction.UserLink(url.drop(1)))
                        return true
                    }
                }
            }
            // A long press is consumed only when a b/ or @ prefix dispatched an action.
            return false
        }
    }
}
