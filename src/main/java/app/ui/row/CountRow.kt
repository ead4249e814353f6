/*
 * Shows the notification count as a pluralized header with the counter icon and tint and a visible
 * arrow, and sends any tap on the container to onNotificationClick.
 */
package app.ui.row

import android.view.View
import androidx.core.view.isVisible
import app.main.Plurals
import app.main.ResourceColors
import app.main.UserRole
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

class CountRow(
    args: NotificationItemArgs
) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::onRowClick)
    }

    private fun onRowClick(view: View) {
        onNotificationClick(notification)
    }

    private fun formatCount(): String {
        val notificationsCount = notification.notificationsCount
        // The count is passed twice, once to choose the plural form and once as the value
        // formatted into it, so for example 1 and 5 can read with different forms.
        return getQuantityText(Plurals.notificationsCount, notificationsCount, notificationsCount)
    }

    override fun bindContent() {
        showIconAndPlainText(
            primaryIcon = UserRole.counterIcon,
            iconTintRes = ResourceColors.counterTint,
            headerText = formatCount()
        )
        previewArrow.isVisible = true
    }
}
