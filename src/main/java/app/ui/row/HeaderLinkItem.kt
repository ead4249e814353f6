/*
 * Builds the caption from the sender's nickname as a link-coloured clickable span, then a
 * separator, a header string in the secondary colour and the inherited summary. Tapping the
 * nickname opens the user, and tapping elsewhere on the container passes the notification to
 * onNotificationClick.
 */
package app.ui.row

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import app.main.Icons
import app.main.ResourceColors
import app.main.StringIds
import app.notifications2.LinkNotificationItemHolder
import app.notifications2.NotificationItemArgs
import app.view.withClickable as withClickSpan
import app.view.withForegroundColor as withColorSpan
import strings.DefaultStrings

internal class HeaderLinkItem(args: NotificationItemArgs) : LinkNotificationItemHolder(args) {

    init {
        container.setOnClickListener(::handleClick)
    }

    // #### Click Handlers ####

    private fun handleClick(v: View) {
        onNotificationClick(notification)
    }

    // #### Content Helpers ####

    private fun buildHeaderText(): SpannableString {
        val text = SpannableString(getText(StringIds.headerLink))
        return text.withColorSpan(getColor(ResourceColors.secondary))
    }

    private fun buildActionText(): SpannableString {
        val text = SpannableString(notification.nickname)
        return text
            .withColorSpan(getColor(ResourceColors.link))
            .withClickSpan { onUserClick(notification.userId) }
    }

    // #### Show Helpers ####

    override fun bindContent() {
        // The nickname comes first, so its click span covers only the opening part of the caption,
        // and the summary is appended last, after the header.
        val caption = SpannableStringBuilder()
            .append(buildActionText())
            .append(DefaultStrings.separator())
            .append(buildHeaderText())
            .append(buildSummary())
        showIconAndPlainText(Icons.adsClickThroughRate, ResourceColors.primary, caption)
        previewArrow.visibility = View.GONE
    }
}
