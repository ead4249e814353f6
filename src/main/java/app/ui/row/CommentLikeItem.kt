/*
 * Shows a row counting likes on a comment. The caption is a pluralized count, and a separator and
 * the inherited clickable text follow it only when that text is not empty. A tap on the row opens
 * the comment by its post id and comment id.
 */
package app.ui.row

import android.text.SpannableStringBuilder
import android.view.View
import app.main.Icons
import app.main.PluralIds
import app.main.ResourceColors
import app.notifications2.ClickableNotificationItemHolder
import app.notifications2.NotificationItemArgs
import strings.DefaultStrings

internal class CommentLikeItem(args: NotificationItemArgs) : ClickableNotificationItemHolder(args) {

    init {
        container.setOnClickListener(::handleClick)
    }

    // #### Click Handlers ####

    private fun handleClick(v: View) {
        onCommentClick(notification.postId, notification.commentId)
    }

    // #### Content Helpers ####

    private fun createLikedText(): SpannableStringBuilder {
        return SpannableStringBuilder().append(buildCountText())
    }

    private fun buildCountText(): String {
        val number = notification.notificationsCount
        // The count is passed twice, once as the quantity that picks the plural form and once as
        // the value placed in the text, so a count of 3 picks the plural entry and shows 3.
        return getQuantityText(PluralIds.commentLikeCount, number, number)
    }

    // #### Show Helpers ####

    override fun bindContent() {
        // With no clickable text, the count text is shown as is, and no
        // separator or clickable part is appended.
        val caption = if (isTextEmpty()) {
            createLikedText()
        } else {
            createLikedText()
                .append(DefaultStrings.separator())
                .append(buildClickableText())
        }
        showIconAndPlainText(Icons.reaction, ResourceColors.primary, caption)
        previewArrow.visibility = View.GONE
    }
}
