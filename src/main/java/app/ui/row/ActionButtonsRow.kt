/*
 * Shows a fixed notification row: a neutral icon with no tint and a static header string, with the
 * preview image hidden and the arrow shown. The container, preview text and preview image each
 * forward a tap to onNotificationClick with the bound notification.
 */
package app.ui.row

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.main.UserRole
import app.main.StringIds
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

class ActionButtonsRow(
    args: NotificationItemArgs
) : NotificationItemHolder(args) {

    init {
        // All three handlers do the same thing, so a tap anywhere on the row has the same effect.
        container.setOnClickListener(::onFirstClick)
        previewText.setOnClickListener(::onSecondClick)
        previewImage.setOnClickListener(::onThirdClick)
    }

    private fun onFirstClick(view: View) {
        onNotificationClick(notification)
    }

    private fun onSecondClick(view: View) {
        onNotificationClick(notification)
    }

    private fun onThirdClick(view: View) {
        onNotificationClick(notification)
    }

    override fun bindContent() {
        showIconAndPlainText(
            primaryIcon = UserRole.neutralIcon,
            iconTintRes = android.R.color.transparent,
            headerText = getText(StringIds.actionButtonsText)
        )

        previewImage.isGone = true
        previewArrow.isVisible = true
    }
}
