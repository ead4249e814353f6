/*
 * Shows the notification's preview text beside a neutral, untinted icon with the arrow hidden, and
 * opens the post given by postId when the container is tapped.
 */
package app.ui.row

import android.view.View
import androidx.core.view.isGone
import app.main.UserRole
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

class ProfileLinkRow(
    args: NotificationItemArgs
) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::onRowClick)
    }

    private fun onRowClick(view: View) {
        onPostClick(notification.postId)
    }

    override fun bindContent() {
        // The header is the raw preview text, with no format string and no spans.
        showIconAndPlainText(
            primaryIcon = UserRole.neutralIcon,
            iconTintRes = android.R.color.transparent,
            headerText = notification.previewText
        )
        previewArrow.isGone = true
    }
}
