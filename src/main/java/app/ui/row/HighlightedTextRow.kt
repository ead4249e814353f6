/*
 * Shows a message in which one fixed substring is colored with the highlight color. It passes the
 * result to showIconAndText rather than the plain-text variant, and sends container taps to
 * onNotificationClick.
 */
package app.ui.row

import android.text.SpannableString
import android.view.View
import androidx.core.view.isVisible
import app.main.ResourceColors
import app.main.StringIds
import app.main.UserRole
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder
import app.view.SpanUtils

class HighlightedTextRow(
    args: NotificationItemArgs
) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::onRowClick)
    }

    private fun onRowClick(view: View) {
        onNotificationClick(notification)
    }

    private fun buildHighlightedText(): SpannableString {
        val highlightColor = getColor(ResourceColors.highlight)
        val highlightText = getText(StringIds.highlightPart)
        val fullText = getText(StringIds.highlightMessage, highlightText)

        // The highlight range comes from searching the formatted message for the highlight string,
        // so it covers the first place that string appears. For the message "You got new points"
        // with the part "new", start is 8 and end is 11.
        val start = fullText.indexOf(highlightText)
        val end = start + highlightText.length

        return SpanUtils.colorRange(SpannableString(fullText), highlightColor, start, end)
    }

    override fun bindContent() {
        showIconAndText(
            primaryIcon = UserRole.highlightIcon,
            iconTintRes = ResourceColors.accent,
            headerText = buildHighlightedText()
        )
        previewArrow.isVisible = true
    }
}
