/*
 * Shows a coin-transfer row: a localized message filled with the coin amount in compact form, then
 * a space and the sender's nickname as a link-coloured clickable span. The container, preview
 * image, preview text and nickname span each open the user by the notification's userId.
 */
package app.ui.row

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import app.main.Icons
import app.main.ResourceColors
import app.main.StringIds
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder
import app.view.withClickable as withClickSpan
import app.view.withForegroundColor as withColorSpan
import format.formatCompact

internal class TransferMessageItem(args: NotificationItemArgs) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::handleFirstClick)
        previewImage.setOnClickListener(::handleSecondClick)
        previewText.setOnClickListener(::handleThirdClick)
    }

    // #### Click Handlers ####

    private fun handleFirstClick(v: View) {
        onUserClick(notification.userId)
    }

    private fun handleSecondClick(v: View) {
        onUserClick(notification.userId)
    }

    private fun handleThirdClick(v: View) {
        onUserClick(notification.userId)
    }

    // #### Content Helpers ####

    private fun buildMessage(): String {
        // The coin amount goes through formatCompact with the context before it is placed into the
        // message string.
        return getText(StringIds.transferMessage, notification.coins.formatCompact(context))
    }

    private fun buildLinkText(): SpannableString {
        val text = SpannableString(notification.nickname)
        return text
            .withColorSpan(getColor(ResourceColors.link))
            .withClickSpan { onUserClick(notification.userId) }
    }

    private fun buildTransferMessage(): SpannableStringBuilder {
        // A plain space keeps the message and the nickname apart, and only the nickname part
        // carries the colour and click spans.
        return SpannableStringBuilder()
            .append(buildMessage())
            .append(' ')
            .append(buildLinkText())
    }

    // #### Show Helpers ####

    override fun bindContent() {
        showIconAndPlainText(Icons.coins, android.R.color.transparent, buildTransferMessage())
        previewArrow.visibility = View.GONE
    }
}
