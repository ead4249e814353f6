/*
 * Shows a row with a pluralized share count followed by the inherited summary, beside a reaction
 * icon in the primary colour, and hides the preview arrow. A tap on the row opens the post by its
 * id.
 */
package app.ui.row

import android.text.SpannableStringBuilder
import android.view.View
import app.main.Icons
import app.main.PluralIds
import app.main.ResourceColors
import app.notifications2.NotificationItemArgs
import app.notifications2.LinkNotificationItemHolder

internal class ShareActionItem(args: NotificationItemArgs) : LinkNotificationItemHolder(args) {

    init {
        container.setOnClickListener(::handleClick)
    }

    // #### Click Handlers ####

    private fun handleClick(v: View) {
        onPostClick(notification.postId)
    }

    // #### Content Helpers ####

    private fun buildLabel(): String {
        val number = notification.notificationsCount
        // The count both selects the plural form and fills its placeholder.
        return getQuantityText(PluralIds.shareActionCount, number, number)
    }

    // #### Show Helpers ####

    override fun bindContent() {
        val caption = SpannableStringBuilder()
            .append(buildLabel())
            .append(buildSummary())
        showIconAndPlainText(Icons.reaction, ResourceColors.primary, caption)
        previewArrow.visibility = View.GONE
    }
}
