/*
 * Shows the user's nickname, link-colored and clickable, followed by a mention string in the
 * mention color, with the user's avatar in the preview image. Every tap target calls onUserClick
 * with the notification's userId: the container, the preview image, the preview text and the
 * nickname span. The base class is built with clearBackgroundOnPreview set to true, and the arrow
 * is hidden.
 */
package app.ui.row

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isGone
import app.main.ResourceColors
import app.main.StringIds
import app.main.UserRole
import app.notifications2.NotificationItemArgs
import app.notifications2.NotificationItemHolder
import app.notifications2.NotificationItemHolder.PlaceholderType
import app.view.SpanUtils
import strings.DefaultStrings

class MentionFooterRow(
    args: NotificationItemArgs
) : NotificationItemHolder(args, clearBackgroundOnPreview = true) {

    init {
        container.setOnClickListener(::onFirstClick)
        previewImage.setOnClickListener(::onSecondClick)
        previewText.setOnClickListener(::onThirdClick)
    }

    private fun onFirstClick(view: View) {
        onUserClick(notification.userId)
    }

    private fun onSecondClick(view: View) {
        onUserClick(notification.userId)
    }

    private fun onThirdClick(view: View) {
        onUserClick(notification.userId)
    }

    private fun buildMentionSpan(): SpannableString {
        val mentionText = getText(StringIds.footerMentionText)
        val mutableText = SpannableString(mentionText)

        return SpanUtils.colorWhole(mutableText, getColor(ResourceColors.mention))
    }

    private fun buildMentionBuilder(): SpannableStringBuilder {
        return SpannableStringBuilder()
            .append(buildNameSpan())
            .append(DefaultStrings.separator())
            .append(buildMentionSpan())
    }

    private fun buildNameSpan(): SpannableString {
        val nameText = notification.nickname
        val mutableNickname = SpannableString(nameText)

        // Here the color is applied before the clickable span is added, the reverse of the order
        // in the tag-name rows, and both steps go through SpanUtils.
        val coloredNickname = SpanUtils.colorWhole(mutableNickname, getColor(ResourceColors.link))
        return SpanUtils.clickable(coloredNickname, {
            onUserClick(notification.userId)
        })
    }

    /**
     * bind is overridden so the avatar goes through showPreviewImageIfNotEmpty with the USER
     * placeholder type before bindContent fills the header.
     */
    override fun bind() {
        showPreviewImageIfNotEmpty(notification.avatarUrl, PlaceholderType.USER)
        bindContent()
    }

    override fun bindContent() {
        val headerText = buildMentionBuilder()

        showIconAndPlainText(
            primaryIcon = UserRole.counterIcon,
            iconTintRes = ResourceColors.counterTint,
            headerText = headerText
        )
        previewArrow.isGone = true
    }
}
