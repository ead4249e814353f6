/*
 * Shows a row whose localized text marks a highlighted stretch with '$' characters. The markers
 * are stripped, the stretch between them is coloured with the primary colour, and a separator is
 * appended, followed by a clickable, link-coloured string filled with the preview text. Tapping
 * that link opens a board by tag id, and tapping the row opens the post.
 */
package app.ui.row

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import app.main.Icons
import app.main.ResourceColors
import app.main.StringIds
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder
import app.view.withClickable as withClickSpan
import strings.DefaultStrings

internal class LinkedTextItem(args: NotificationItemArgs) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::handleClick)
    }

    // #### Click Handlers ####

    private fun handleClick(v: View) {
        onPostClick(notification.postId)
    }

    // #### Content Helpers ####

    private fun buildLinkText(): SpannableString {
        val text = getText(StringIds.linkedTextLink, notification.previewText)
        val linkText = SpannableString(text)
        return linkText
            .withClickSpan { onBoardClick(notification.tagId) }
            .apply { setSpan(ForegroundColorSpan(getColor(ResourceColors.link)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    // #### Show Helpers ####

    override fun bindContent() {
        val text = getText(StringIds.linkedText)
        // Every '$' is removed, not only the first and last, so the caption has no markers while
        // the search below still reads the raw text.
        val cleanText = text.replace("$", "")
        val caption = SpannableStringBuilder(cleanText)
            .append(DefaultStrings.separator())
            .append(buildLinkText())
            .apply {
                val color = ForegroundColorSpan(getColor(ResourceColors.primary))
                // Span bounds are the first and last marker positions in the raw text
                var start = -1
                for (i in text.indices) {
                    if (text[i] == '$') {
                        start = i
                        break
                    }
                }
                // Searching from the end finds the closing marker. With "a $b$ c", start is 2 and
                // end is 4, so the span covers index 2 up to 3, which is "b" in "a b c".
                var end = -1
                for (i in text.length - 1 downTo 0) {
                    if (text[i] == '$') {
                        end = i
                        break
                    }
                }
                // Indices come from the raw text, so the end is moved back by one for the removed
                // opening marker.
                // If no '$' exists, both bounds stay -1.
                setSpan(color, start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        showIconAndPlainText(Icons.content, ResourceColors.primary, caption)
        previewArrow.visibility = View.GONE
    }
}
