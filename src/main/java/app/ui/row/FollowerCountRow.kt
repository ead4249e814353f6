/*
 * Shows a pluralized follower count in the header with the follower-count icon, accent tint and a
 * visible arrow, and routes container taps to onNotificationClick.
 */
package app.ui.row

import android.view.View
import androidx.core.view.isVisible
import app.main.Plurals
import app.main.ResourceColors
import app.main.UserRole
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

class FollowerCountRow(
    args: NotificationItemArgs
) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::onRowClick)
    }

    private fun onRowClick(view: View) {
        onNotificationClick(notification)
    }

    private fun formatCount(): String {
        val value = notification.inviteChangeValue
        // The invite change value, not a follower field, supplies both the plural quantity and the
        // number shown.
        return getQuantityText(Plurals.followerCount, value, value)
    }

    override fun bindContent() {
        showIconAndPlainText(
            primaryIcon = UserRole.followerCountIcon,
            iconTintRes = ResourceColors.accent,
            headerText = formatCount()
        )
        previewArrow.isVisible = true
    }
}
