/*
 * Renders a notification row with a fixed localized caption and an audience icon in the audience
 * tint, and shows the preview arrow. A tap on the row container sends the bound notification to
 * onNotificationClick.
 */
package app.ui.row

import android.view.View
import app.main.Icons
import app.main.ResourceColors
import app.main.StringIds
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

internal class ActionLabelItem(args: NotificationItemArgs) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::handleClick)
    }

    // #### Click Handlers ####

    private fun handleClick(v: View) {
        onNotificationClick(notification)
    }

    // #### Show Helpers ####

    override fun bindContent() {
        val caption = getText(StringIds.actionLabel)
        showIconAndPlainText(Icons.audience, ResourceColors.audienceTint, caption)
        previewArrow.visibility = View.VISIBLE
    }
}
