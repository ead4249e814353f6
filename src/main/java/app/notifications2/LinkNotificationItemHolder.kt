/*
 * Gives notification holders a summary line whose preview text opens the notification's post;
 * false is passed, so the preview image keeps its background.
 */
package app.notifications2

import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.main.ResourceColors
import strings.DefaultStrings
import app.view.withClickable
import app.view.withForegroundColor
import app.view.withLinkColor

abstract class LinkNotificationItemHolder(
  args: NotificationItemArgs
) : NotificationItemHolder(args, false) {

  private fun buildLinkSpan() = SpannableString(notification.previewText)
    .withForegroundColor(getColor(ResourceColors.link))
    .withClickable { onPostClick(this.notification.postId) }
    .withLinkColor(textColor)

  /**
   * Placeholder text wins when a preview URL exists or the text is empty; e.g. empty URL with text
   * "Nice" gives the prefix followed by a clickable "Nice".
   */
  protected fun buildSummary() = when {
    notification.previewUrl.isNotEmpty() || notification.previewText.isEmpty() -> SpannableString(DefaultStrings.placeholder())
    else -> SpannableString(
      SpannableStringBuilder()
        .append(DefaultStrings.prefix())
        .append(buildLinkSpan())
    )
  }
}
