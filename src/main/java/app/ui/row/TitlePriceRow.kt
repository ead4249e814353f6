/*
 * Shows a title-price message whose tail, from a '$' marker to the end, takes the accent color,
 * beside the price icon with no tint. Taps on the container or the preview text call
 * onNotificationClick.
 */
package app.ui.row

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import app.main.ResourceColors
import app.main.StringIds
import app.main.UserRole
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

class TitlePriceRow(
    args: NotificationItemArgs
) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::onRowClick)
        previewText.setOnClickListener(::onActionClick)
    }

    private fun onRowClick(view: View) {
        onNotificationClick(notification)
    }

    private fun onActionClick(view: View) {
        onNotificationClick(notification)
    }

    override fun bindContent() {
        val text = getText(StringIds.titlePriceText)
        // The '$' marks where the highlighted part begins and is removed from the shown text
        val startIndex = text.indexOfFirst { it == '$' }
        // endIndex is measured before the marker is removed, so after one '$' is removed it lands
        // on the new length. For "Cost $5", start is 5 and end is 6, and the "5" in "Cost 5" is
        // colored.
        val endIndex = text.length - 1

        val span = ForegroundColorSpan(getColor(ResourceColors.accent))
        val highlightSpan =
            SpannableStringBuilder(text.replace("$", "")).apply {
                setSpan(
                    span, startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        showIconAndPlainText(
            primaryIcon = UserRole.priceIcon,
            iconTintRes = android.R.color.transparent,
            headerText = highlightSpan
        )
        previewArrow.isVisible = true
    }

    private companion object
}
