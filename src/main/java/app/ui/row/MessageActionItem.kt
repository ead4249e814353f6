/*
 * Shows a row with a pluralized count of message actions followed by the inherited summary, beside
 * a like icon in the like tint, with no preview arrow. A tap on the row opens the post by its id.
 */
package app.ui.row

import android.text.SpannableStringBuilder
import android.view.View
import app.main.Icons
import app.main.PluralIds
import app.main.ResourceColors
import app.notifications2.LinkNotificationItemHolder
import app.notifications2.NotificationItemArgs

internal class MessageActionItem(args: NotificationItemArgs) : LinkNotificationItemHolder(args) {

    init {
        container.setOnClickListener(::handleClick)
    }

    // #### Click Handlers ####

    private fun handleClick(v: View) {
        onPostClick(notification.postId)
    }

    // #### Content Helpers ####

    private fun buildCountText(): String {
        val number = notification.notificationsCount
        return getQuantityText(PluralIds.messageActionCount, number, number)
    }

    // #### Show Helpers ####

    override fun bindContent() {
        // No separator is inserted, so the count text and the summary are joined exactly as they
        // are.
        val caption = SpannableStringBuilder()
            .append(buildCountText())
            .append(buildSummary())
        showIconAndPlainText(Icons.like, ResourceColors.likeTint, caption)
        previewArrow.visibility = View.GONE
    }
}
