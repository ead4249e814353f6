/*
 * Builds a row whose header is a prefix string, a clickable tag name and a suffix string, joined
 * by separators, with the link icon and tint. The tag name opens the board for the notification's
 * tag id. The container, preview text and preview image all call onNotificationClick instead. The
 * preview image and the arrow are both hidden after binding.
 */
package app.ui.row

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isGone
import app.main.ResourceColors
import app.main.StringIds
import app.main.UserRole
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder
import app.view.SpanUtils
import strings.DefaultStrings

class CompositeLinkRow(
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

    /**
     * The name is formatted from the notification's preview text, not its nickname. It is then
     * made clickable and colored with the link color from index 0 to its end.
     */
    private fun buildNameSpan(): SpannableString {
        val nameText = getText(StringIds.tagNameFormat, notification.previewText)
        val mutableText = SpanUtils.clickable(SpannableString(nameText), {
            onBoardClick(notification.tagId)
        })

        mutableText.setSpan(
            ForegroundColorSpan(getColor(ResourceColors.link)),
            0, nameText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return mutableText
    }

    override fun bindContent() {
        val header = SpannableStringBuilder()
            .append(getText(StringIds.compositePrefix))
            .append(DefaultStrings.separator())
            .append(buildNameSpan())
            .append(DefaultStrings.separator())
            .append(getText(StringIds.compositeSuffix))

        showIconAndPlainText(
            primaryIcon = UserRole.linkIcon,
            iconTintRes = ResourceColors.linkTint,
            headerText = header
        )

        // The image is hidden even though init gives it a click listener, so while it is gone only
        // the container and the preview text receive taps.
        previewImage.isGone = true
        previewArrow.isGone = true
    }
}
