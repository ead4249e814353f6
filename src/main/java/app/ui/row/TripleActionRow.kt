/*
 * Shows one fixed string both as the header and in the preview text, with the triple-action icon
 * and tint, and with the preview image and arrow hidden. Taps on the container, preview text and
 * preview image go to onNotificationClick.
 */
package app.ui.row

import android.view.View
import androidx.core.view.isGone
import app.main.ResourceColors
import app.main.StringIds
import app.main.UserRole
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder

class TripleActionRow(
    private val args: NotificationItemArgs
) : NotificationItemHolder(args) {

    init {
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
            primaryIcon = UserRole.tripleActionIcon,
            iconTintRes = ResourceColors.tripleActionTint,
            headerText = getText(StringIds.tripleActionText)
        )

        // The preview text is set after showIconAndPlainText, so this is the value the view holds
        // when binding ends.
        previewText.text = getText(StringIds.tripleActionText)

        previewImage.isGone = true
        previewArrow.isGone = true
    }
}
