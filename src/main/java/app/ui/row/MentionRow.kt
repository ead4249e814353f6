/*
 * Shows a mention notification whose header starts with the sender's nickname, clickable and
 * link-colored, followed by a mention string in the mention color. A tap on the container opens
 * the comment given by postId and commentId. A tap on the nickname opens the user given by userId.
 * The row uses isTextEmpty and buildClickableText from the base ClickableNotificationItemHolder to
 * decide whether body text follows.
 */
package app.ui.row

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isGone
import app.main.ResourceColors
import app.main.UserRole
import app.notifications2.ClickableNotificationItemHolder
import app.notifications2.NotificationItemArgs
import app.view.SpanUtils
import strings.DefaultStrings
import app.main.StringIds

class MentionRow(
    args: NotificationItemArgs
) : ClickableNotificationItemHolder(args) {

    init {
        container.setOnClickListener(::onRowClick)
    }

    private fun onRowClick(view: View) {
        onCommentClick(notification.postId, notification.commentId)
    }

    private fun buildMentionSpan(): SpannableString {
        val mentionText = getText(StringIds.mentionText)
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

        val coloredNickname = SpanUtils.colorWhole(mutableNickname, getColor(ResourceColors.link))
        return SpanUtils.clickable(coloredNickname, {
            onUserClick(notification.userId)
        })
    }

    /**
     * With no body text, the header is only the name and mention,
     * keeping their spans.
     */
    override fun bindContent() {
        val headerText = if (isTextEmpty()) {
            buildMentionBuilder()
        } else {
            // When there is body text, a separator and the clickable text are appended after the
            // name and the mention, so one builder carries all three parts into the header.
            buildMentionBuilder()
                .append(DefaultStrings.separator())
                .append(buildClickableText())
        }

        showIconAndPlainText(
            primaryIcon = UserRole.mentionIcon,
            iconTintRes = ResourceColors.mentionTint,
            headerText = headerText
        )
        previewArrow.isGone = true
    }
}
