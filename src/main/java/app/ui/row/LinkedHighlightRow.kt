/*
 * Colors a fixed substring of its message with the link color. It passes the result to
 * showIconAndText with the highlight icon and accent tint, and forwards container taps to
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

class LinkedHighlightRow(
    args: NotificationItemArgs
) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::onRowClick)
    }

    private fun onRowClick(view: View) {
        onNotificationClick(notification)
    }

    private fun buildHighlightedText(): SpannableString {
        val highlightColor = getColor(ResourceColors.link)
        val highlightText = getText(StringIds.linkedHighlightPart)
        val fullText = getText(StringIds.linkedHighlightMessage, highlightText)

        // The end index is start plus the substring length, so a 5-character part found at index 3
        // is colored from 3 up to, but not including, index 8.
        val start = fullText.indexOf(highlightText)
        val end = start + highlightText.length

        return SpanUtils.colorRange(SpannableString(fullText), highlightColor, start, end)
    }

    override fun bindContent() {
        val headerText = buildHighlightedText()
        showIconAndText(
            primaryIcon = UserRole.highlightIcon,
            iconTintRes = ResourceColors.accent,
            headerText = headerText
        )
        previewArrow.isVisible = true
    }
}
