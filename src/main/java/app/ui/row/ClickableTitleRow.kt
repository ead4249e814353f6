/*
 * Builds a row whose header reads as a coin amount, a separator and the notification's tag title,
 * and only the title is a link. Taps on the title go to onBoardClick with the tag id. Taps
 * elsewhere on the container go to onPostClick with the post id.
 */
package app.ui.row

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import app.main.ResourceColors
import app.main.StringIds
import app.main.UserRole
import app.notifications2.LinkNotificationItemHolder
import app.notifications2.NotificationItemArgs
import app.view.SpanUtils
import strings.DefaultStrings

class ClickableTitleRow(
    args: NotificationItemArgs
) : LinkNotificationItemHolder(args) {

    init {
        container.setOnClickListener(::onRowClick)
    }

    private fun onRowClick(view: View) {
        onPostClick(notification.postId)
    }

    /**
     * Wraps the formatted nickname in a clickable span, then colors its full length with the link
     * color, so the title both reacts to taps and looks like a link.
     */
    private fun buildClickableTitle(): SpannableString {
        val titleText = getText(StringIds.tagNameFormat, notification.nickname)
        val mutableTitle = SpanUtils.clickable(SpannableString(titleText), {
            onBoardClick(notification.tagId)
        })

        mutableTitle.setSpan(
            ForegroundColorSpan(getColor(ResourceColors.link)),
            0, titleText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return mutableTitle
    }

    override fun bindContent() {
        // The coin value is converted to Int before it fills the format string.
        val headerText = SpannableStringBuilder(getText(StringIds.coinsFormat, notification.coins.toInt()))
            .append(DefaultStrings.separator())
            .append(buildClickableTitle())

        showIconAndPlainText(
            primaryIcon = UserRole.coinsIcon,
            iconTintRes = ResourceColors.link,
            headerText = headerText
        )
        previewArrow.isVisible = true
    }
}
