/*
 * Shows the notification's preview text with a neutral, untinted icon and a visible arrow. Taps on
 * the container, the preview image or the preview text all call onBoardClick.
 */
package app.ui.row

import android.view.View
import androidx.core.view.isVisible
import app.main.UserRole
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

class StatusRow(
    args: NotificationItemArgs
) : NotificationItemHolder(args) {

    init {
        container.setOnClickListener(::onFirstClick)
        previewImage.setOnClickListener(::onSecondClick)
        previewText.setOnClickListener(::onThirdClick)
    }

    private fun onFirstClick(view: View) {
        // The board id passed is the notification's inviteChangeValue converted to Long, so every
        // handler opens the same board.
        onBoardClick(notification.inviteChangeValue.toLong())
    }

    private fun onSecondClick(view: View) {
        onBoardClick(notification.inviteChangeValue.toLong())
    }

    private fun onThirdClick(view: View) {
        onBoardClick(notification.inviteChangeValue.toLong())
    }

    override fun bindContent() {
        showIconAndPlainText(
            primaryIcon = UserRole.neutralIcon,
            iconTintRes = android.R.color.transparent,
            headerText = notification.previewText
        )
        previewArrow.isVisible = true
    }
}
