/*
 * Shows a notification row whose caption is a fixed localized string beside a primary-tinted icon,
 * with the preview arrow made visible. A tap anywhere on the row container passes the whole
 * notification to onNotificationClick.
 */
package app.ui.row

import android.view.View
import app.main.Icons
import app.main.ResourceColors
import app.main.StringIds
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

internal class ActionButtonItem(args: NotificationItemArgs) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::handleClick)
    }

    // #### Click Handlers ####

    private fun handleClick(v: View) {
        onNotificationClick(notification)
    }

    // #### Content Helpers ####

    override fun bindContent() {
        val caption = getText(StringIds.actionButton)
        showIconAndPlainText(Icons.adsClickThroughRate, ResourceColors.primary, caption)
        previewArrow.visibility = View.VISIBLE
    }
}
