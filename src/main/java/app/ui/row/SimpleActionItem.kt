/*
 * Shows the notification's preview text unchanged beside the app icon on a transparent tint, with
 * the preview arrow visible. Taps on the row container and on the preview text both pass the
 * notification to onNotificationClick.
 */
package app.ui.row

import android.view.View
import app.main.Icons
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

internal class SimpleActionItem(args: NotificationItemArgs) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::handleFirstClick)
        previewText.setOnClickListener(::handleSecondClick)
    }

    // #### Click Handlers ####

    private fun handleFirstClick(v: View) {
        onNotificationClick(notification)
    }

    private fun handleSecondClick(v: View) {
        onNotificationClick(notification)
    }

    // #### Show Helpers ####

    override fun bindContent() {
        val caption = notification.previewText
        showIconAndPlainText(Icons.app, android.R.color.transparent, caption)
        previewArrow.visibility = View.VISIBLE
    }
}
