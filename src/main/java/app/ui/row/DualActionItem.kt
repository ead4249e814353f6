/*
 * Shows a row with a fixed localized caption and a business icon on a transparent tint, with the
 * preview image hidden and the preview arrow shown. The container, preview text and preview image
 * each get their own handler, but all three pass the notification to onNotificationClick.
 */
package app.ui.row

import android.view.View
import app.main.Icons
import app.main.StringIds
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

internal class DualActionItem(private val args: NotificationItemArgs) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::handleFirstClick)
        previewText.setOnClickListener(::handleSecondClick)
        previewImage.setOnClickListener(::handleThirdClick)
    }

    // #### Click Handlers ####

    private fun handleFirstClick(v: View) {
        onNotificationClick(notification)
    }

    private fun handleSecondClick(v: View) {
        onNotificationClick(notification)
    }

    private fun handleThirdClick(v: View) {
        onNotificationClick(notification)
    }

    // #### Show Helpers ####

    override fun bindContent() {
        val caption = getText(StringIds.dualAction)
        showIconAndPlainText(Icons.business, android.R.color.transparent, caption)
        previewImage.visibility = View.GONE
        previewArrow.visibility = View.VISIBLE
    }
}
