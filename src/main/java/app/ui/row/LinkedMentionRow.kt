/*
 * Builds a header that reads as a clickable nickname, a separator, a fixed text, a separator, a
 * clickable tag name and a closing period. The nickname opens the user given by userId, and the
 * tag name opens the board given by tagId. The container, preview text and preview image all call
 * onNotificationClick. Both spans are rebuilt each time bindContent runs, from the notification
 * bound at that moment. The preview image and the arrow are hidden.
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

class LinkedMentionRow(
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
     * The tag name is the preview text formatted with tagNameFormat, made clickable and then
     * colored across its whole length.
     */
    private fun buildNameSpan(): SpannableString {
        val titleText = getText(StringIds.tagNameFormat, notification.previewText)
        val mutableText = SpanUtils.clickable(SpannableString(titleText), {
            onBoardClick(notification.tagId)
        })

        mutableText.setSpan(
            ForegroundColorSpan(getColor(ResourceColors.link)),
            0, titleText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return mutableText
    }

    /**
     * The nickname is used as is, with no format string. It is then made clickable and
     * link-colored, so it looks and acts like the tag name.
     */
    private fun buildMentionSpan(): SpannableString {
        val nicknameText = notification.nickname
        val mutableNickname = SpanUtils.clickable(SpannableString(nicknameText), {
            onUserClick(notification.userId)
        })

        mutableNickname.setSpan(
            ForegroundColorSpan(getColor(ResourceColors.link)),
            0,
            mutableNickname.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return mutableNickname
    }

    override fun bindContent() {
        val header = SpannableStringBuilder()
            .append(buildMentionSpan())
            .append(DefaultStrings.separator())
            .append(getText(StringIds.linkedMentionText))
            .append(DefaultStrings.separator())
            .append(buildNameSpan())
            .append(".")

        showIconAndPlainText(
            primaryIcon = UserRole.linkIcon,
            iconTintRes = ResourceColors.linkTint,
            headerText = header
        )

        previewImage.isGone = true
        previewArrow.isGone = true
    }
}
