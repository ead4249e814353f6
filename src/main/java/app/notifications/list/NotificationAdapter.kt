/*
 * Renders every Notification in one shared IconRowBinding layout as an easyadapter item
 * controller. createViewHolder inflates that binding for each holder. Each call to VH.bind packs
 * the binding, the notification, a text colour resolved once per holder, the placeholder drawable
 * and the six click callbacks into a NotificationItemArgs. It then picks a row class by
 * NotificationType, and that class fills the shared views. The callbacks come from the
 * constructor, so every holder reports clicks to the same handlers.
 */
package app.notifications.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding5.IconRowBinding
import androidx.core.content.ContextCompat
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import app.notifications.R
import app.notifications2.NotificationItemArgs
import app.ui.row.ActionButtonItem
import app.ui.row.ActionButtonsRow
import app.ui.row.ActionLabelItem
import app.ui.row.ClickableTitleRow
import app.ui.row.CommentLikeItem
import app.ui.row.CompositeLinkRow
import app.ui.row.CountRow
import app.ui.row.DualActionItem
import app.ui.row.FollowerCountRow
import app.ui.row.HeaderLinkItem
import app.ui.row.HighlightedTextRow
import app.ui.row.LinkedHighlightRow
import app.ui.row.LinkedMentionRow
import app.ui.row.LinkedTextItem
import app.ui.row.MentionFooterRow
import app.ui.row.MentionRow
import app.ui.row.MessageActionItem
import app.ui.row.PriceBannerItem
import app.ui.row.PriceHighlightRow
import app.ui.row.PriceTagItem
import app.ui.row.ProfileLinkRow
import app.ui.row.RangeRow
import app.ui.row.ShareActionItem
import app.ui.row.SimpleActionItem
import app.ui.row.StatusRow
import app.ui.row.TitlePriceRow
import app.ui.row.TransferMessageItem
import app.ui.row.TripleActionRow
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import domain.notification.Notification
import domain.notification.NotificationType

internal class NotificationAdapter(
    private val onUserClickAction: (Long) -> Unit,
    private val onPostClickAction: (Long) -> Unit,
    private val onBoardClickAction: (Long) -> Unit,
    private val onCommentClickAction: (Long, Long) -> Unit,
    private val onNotificationClickAction: (Notification) -> Unit,
    private val onLinkClickAction: (String) -> Unit,
) : BindingDelegate<Notification, NotificationAdapter.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH {
        val itemBinding = IconRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(itemBinding)
    }

    /**
     * The id is a fixed prefix plus the item's hashCode, so two notifications with equal hash
     * codes get the same id.
     */
    override fun getItemId(item: Notification): String = "NotificationItemController" + item.hashCode()

    inner class VH(private val binding: IconRowBinding) : ItemController<Notification>(binding.root) {

        // Resolved once when the holder is created and reused on every later bind of this holder.
        private val textColor = ContextCompat.getColor(itemView.context, R.color.text)
        private val placeholderResId = R.drawable.preview_placeholder

        override fun bind(item: Notification) {
            // Built fresh on each bind, so a recycled holder always renders the current item
            // together with the adapter's callbacks.
            val args =
                NotificationItemArgs(
                    binding = binding,
                    notification = item,
                    textColor = textColor,
                    placeholderResId = placeholderResId,
                    onUserClickAction = onUserClickAction,
                    onPostClickAction = onPostClickAction,
                    onBoardClickAction = onBoardClickAction,
                    onCommentClickAction = onCommentClickAction,
                    onNotificationClickAction = onNotificationClickAction,
                    onLinkClickAction = onLinkClickAction,
                )

            // Every row class gets identical args and differs only in how it fills the binding;
            // POST_VOTED and INPUT_ROCKET share HeaderLinkItem. A type with no branch reaches the
            // else branch and binds nothing, so a recycled row keeps whatever its previous item
            // set.
            when (item.type) {
                NotificationType.POST_LIKED -> ShareActionItem(args).bind()
                NotificationType.COMMENT_LIKED -> CommentLikeItem(args).bind()
                NotificationType.POST_VOTED -> HeaderLinkItem(args).bind()
                NotificationType.INPUT_ROCKET -> HeaderLinkItem(args).bind()
                NotificationType.POST_COMMENTED -> MessageActionItem(args).bind()
                NotificationType.MENTION -> MentionRow(args).bind()
                NotificationType.USER_FOLLOWED -> CountRow(args).bind()
                NotificationType.VOTES_RESTORED -> ActionButtonItem(args).bind()
                NotificationType.PROMO_STARTED -> LinkedHighlightRow(args).bind()
                NotificationType.PROMO_ENDED -> ActionLabelItem(args).bind()
                NotificationType.PROMO_REJECTED -> HighlightedTextRow(args).bind()
                NotificationType.INVITES_ACCRUED -> FollowerCountRow(args).bind()
                NotificationType.TOP_PLACE_TAKEN -> RangeRow(args).bind()
                NotificationType.INCOME_TOKEN_TRANSFER -> TransferMessageItem(args).bind()
                NotificationType.MDK_POST_NOTIFICATION -> ProfileLinkRow(args).bind()
                NotificationType.MDK_TAG_NOTIFICATION -> StatusRow(args).bind()
                NotificationType.POST_REMOVED_FROM_COMMUNITY -> LinkedTextItem(args).bind()
                NotificationType.POST_AWARD_FROM_COMMUNITY -> ClickableTitleRow(args).bind()
                NotificationType.REGISTRATION_NOTIFICATION -> TitlePriceRow(args).bind()
                NotificationType.USER_FOLLOW -> MentionFooterRow(args).bind()
                NotificationType.TOKENS_100 -> PriceHighlightRow(args).bind()
                NotificationType.WEB_LINK -> SimpleActionItem(args).bind()
                NotificationType.ACTIVITY_BOOSTS -> ActionButtonsRow(args).bind()
                NotificationType.POST_DELETED -> PriceTagItem(args).bind()
                NotificationType.COMMENT_DELETED -> PriceBannerItem(args).bind()
                NotificationType.WITHDRAWAL_REQUEST -> TripleActionRow(args).bind()
                NotificationType.WITHDRAWAL_REQUEST_BSC -> DualActionItem(args).bind()
                NotificationType.BOARD_ADMIN_CHANGE -> LinkedMentionRow(args).bind()
                // Last mapped type; any NotificationType below this falls to the else branch that
                // leaves the views untouched.
                NotificationType.BOARD_ADMIN_CANDIDATE_REMOVED -> CompositeLinkRow(args).bind()
                else -> Unit
            }
        }
    }
}
