/*
 * Shows a top-place message that picks one of two format strings by the notification's place,
 * colors a fixed substring with the link color, and sends container taps to onNotificationClick.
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

class RangeRow(
    args: NotificationItemArgs
) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::onRowClick)
    }

    // Places 1 to 100 use their own message text
    private val inRange = notification.topPlace in 1..100

    private fun onRowClick(view: View) {
        onNotificationClick(notification)
    }

    private fun buildRangeText(): SpannableString {
        val highlightColor = getColor(ResourceColors.link)
        // Place 100 uses the in-range string and place 101 uses the other; both strings receive
        // topPlace as their format argument.
        val rangeText = if (inRange) {
            getText(StringIds.topPlaceInRange, notification.topPlace)
        } else {
            getText(StringIds.topPlaceOutOfRange, notification.topPlace)
        }
        val highlightText = getText(StringIds.topPlaceHighlight)

        // The colored range is wherever the highlight string first appears in the chosen message.
        val start = rangeText.indexOf(highlightText)
        val end = start + highlightText.length

        return SpanUtils.colorRange(SpannableString(rangeText), highlightColor, start, end)
    }

    override fun bindContent() {
        showIconAndText(
            primaryIcon = UserRole.topPlaceIcon,
            iconTintRes = ResourceColors.topPlaceTint,
            headerText = buildRangeText()
        )
        previewArrow.isVisible = true
    }
}
