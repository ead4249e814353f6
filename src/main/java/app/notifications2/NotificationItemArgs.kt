/*
 * Bundles the row binding, notification, colors and click callbacks that a notification holder
 * copies into its fields; callbacks take ids, the whole notification or a link string.
 */
package app.notifications2

import app.binding5.IconRowBinding
import domain.notification.Notification

class NotificationItemArgs(
  val binding: IconRowBinding,
  val notification: Notification,
  val textColor: Int,
  val placeholderResId: Int,
  val onUserClickAction: (Long) -> Unit,
  val onPostClickAction: (Long) -> Unit,
  val onBoardClickAction: (Long) -> Unit,
  val onCommentClickAction: (Long, Long) -> Unit,
  val onNotificationClickAction: (Notification) -> Unit,
  val onLinkClickAction: (String) -> Unit
)
