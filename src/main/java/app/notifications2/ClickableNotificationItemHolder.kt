/*
 * Gives notification holders a clickable preview text that passes the notification's post and
 * comment ids to the comment callback, plus an emptiness check on that text.
 */
package app.notifications2

import android.text.SpannableString
import app.main.ResourceColors
import app.view.withClickable
import app.view.withForegroundColor
import app.view.withLinkColor

abstract class ClickableNotificationItemHolder(
  args: NotificationItemArgs
) : NotificationItemHolder(args) {

  protected fun buildClickableText() = SpannableString(notification.previewText)
    .withForegroundColor(getColor(ResourceColors.link))
    .withClickable { onCommentClick(this.notification.postId, this.notification.commentId) }
    .withLinkColor(textColor)

  protected fun isTextEmpty() = notification.previewText.isEmpty()
}
