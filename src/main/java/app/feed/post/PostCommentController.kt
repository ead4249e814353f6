/*
 * Binds one row of a post's comment list. The adapter delegate builds one view holder per row and
 * keys rows by comment id. On bind, the holder fills the text, date, author, rating, media, badges
 * and highlight from a PostCommentBundle, then reports that a comment became visible. No user
 * action is handled here: each tap is passed to a callback given to the constructor, some with the
 * row's bottom edge in window coordinates. The moderatorMode and canReport flags are read only
 * when a popup menu opens. Video playback goes through PlayerHolderView to onPlayerInit and
 * onPlayerStop, with the comment id as the video id.
 */
package app.feed.post

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding3.CommentItemBinding
import app.category.Category
import app.comment.Comment
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import app.feed.player.PlayerHolderView
import `in`.Media
import `in`.MediaItem
import app.post2.ViewIds
import app.reaction.Vote
import app.userinfo.FrameType
import `is`.mdk.app.base_ui.widget.category.CategoryBadgeView
import `is`.mdk.app.base_ui.widget.rate.CommentRateView
import `is`.mdk.app.base_ui.widget.user_top.RoundImageView
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `is`.mdk.app.domain.comment.Badge
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.domain.user.UserRole
import `is`.mdk.app.f_post.post.comment_image.CommentImageMediaView
import app.view.HighlightMode
import app.view.LinkifyHelper
import app.view.Linkifier
import app.view.getContext
import app.view.getWindowY
import app.view.highlight
import app.view.setLayoutSize
import format.formatShortCount

/**
 * Holds only callbacks and two flags, so one controller can serve every comment row. pinAction is
 * nullable; when it is null, choosing the pin item does nothing.
 */
open class PostCommentController(
    private var userProfileAction: (User) -> Unit,
    private val rateAction: (Comment, Vote) -> Unit,
    private val replyAction: (Comment, Int) -> Unit, // and its y position
    private val claimAction: (Comment) -> Unit,
    private val pinAction: ((Comment) -> Unit)?,
    private val deleteAction: (Comment) -> Unit,
    private val editAction: (Comment, Int) -> Unit, // and its y position
    private val moderateAction: (Comment, BlockRemoveType) -> Unit,
    private val banUserInBoardAction: (Long) -> Unit,
    private val onLinkClickAction: (String) -> Unit,
    private val onImagePreviewClickAction: (MediaItem, View) -> Unit,
    private val switchAuthorBlacklistStatusAction: (Comment, Boolean) -> Unit,
    private val onPlayerInit: (String, Media) -> MdkPlayerView, // return view,
    private val onPlayerStop: (String, Boolean) -> Unit,
    private val onCommentBecomesVisible: () -> Unit,
) : BindingDelegate<PostCommentBundle, PostCommentController.CommentViewHolder>() {

    /**
     * Read each time a menu is built, so a change takes effect in the next menu opened without
     * rebinding rows. It shows the moderation group only for comments the current user did not
     * write.
     */
    var moderatorMode = false

    /**
     * Gates the "ban in board" menu item, which is also hidden on the user's own comments.
     */
    var canReport = false

    /**
     * Inflates without attaching to the parent, because the list attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): CommentViewHolder {
        return CommentViewHolder(CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The id is the comment id followed by the class name. For example, comment 42 gives
     * "42PostCommentController", so a rebound comment keeps the same item id.
     */
    override fun getItemId(bundle: PostCommentBundle): String {
        return "${bundle.comment.commentId}PostCommentController"
    }

    /**
     * A null id never matches, so bundles with no opened, published, reply or editing comment
     * leave every row unhighlighted.
     */
    fun isSameComment(comment: Comment, commentId: Long?): Boolean {
        return commentId != null && comment.commentId == commentId
    }

    /**
     * Inner, so it can read the controller's callbacks and flags directly. Open, so subclasses can
     * use the protected views.
     */
    open inner class CommentViewHolder(binding: ViewBinding) : ItemController<PostCommentBundle>(binding.root),
        PlayerHolderView {

        /**
         * Set first in bind. videoId and playerConfig read it, so calling them before the first
         * bind throws UninitializedPropertyAccessException.
         */
        lateinit var comment: Comment

        /**
         * Whether the post's author is the current user, not the comment's author. It is used only
         * to decide whether the pin item is shown.
         */
        private var isMine = false

        override val container: ViewGroup = itemView.findViewById(ViewIds.image_media_player_container)
        protected val nameView: TextView = itemView.findViewById(ViewIds.comment_author_name)
        /**
         * Despite its name, this view shows the comment's formatted creation date, filled by
         * bindMessage.
         */
        protected val contentView: TextView = itemView.findViewById(ViewIds.comment_date)
        protected val categoryBadgeView: CategoryBadgeView = itemView.findViewById(ViewIds.comment_category_badge_view)
        private val textView: TextView = itemView.findViewById(ViewIds.comment_text)
        private val rateView: CommentRateView = itemView.findViewById(ViewIds.comment_rate_view)
        private val replyView: TextView = itemView.findViewById(ViewIds.comment_reply)
        private val replyCountView: TextView = itemView.findViewById(ViewIds.comment_reply_count)
        private val menuButton: ImageButton = itemView.findViewById(ViewIds.comment_menu)
        private val imageMediaView: CommentImageMediaView = itemView.findViewById(ViewIds.comment_image_preview_cimv)
        private val imageContainer: FrameLayout = itemView.findViewById(ViewIds.comment_image_container)
        private val authorBadgeView = itemView.findViewById<ImageView>(ViewIds.badge_author)
        private val boardAdminBadgeView = itemView.findViewById<ImageView>(ViewIds.badge_board_admin)
        private val appAdminBadgeView = itemView.findViewById<ImageView>(ViewIds.badge_app_admin)
        private val oldBadgeView = itemView.findViewById<ImageView>(ViewIds.badge_old)
        private val autoModerBadgeView = itemView.findViewById<ImageView>(ViewIds.badge_auto_moder)
        private val pinIconView = itemView.findViewById<ImageView>(ViewIds.comment_pin_icon)
        private val avatarView = itemView.findViewById<RoundImageView>(ViewIds.comment_author_avatar_iv)
        /**
         * Captured once at construction so bindAuthor can restore the normal colour after a
         * recycled row showed an auto-moderator name.
         */
        private val defaultNameColors = nameView.textColors

        /**
         * comment must be assigned before bindImages, because playerConfig reads it.
         * onCommentBecomesVisible fires on every bind, including rebinds of the same comment.
         */
        override fun bind(data: PostCommentBundle) {
            comment = data.comment
            isMine = data.post.author.isMe

            bindText(comment)
            bindMessage(comment)
            bindPinIcon(comment)
            bindReplyCount(comment)
            bindAuthor(comment)
            bindRate(comment)
            bindReplyClick(comment)
            bindImages(playerConfig)
            bindMenu(comment)
            bindBlockState(data)
            bindBadges(data)
            onCommentBecomesVisible()
        }

        override val videoId: String get() = comment.commentId.toString()

        /**
         * A comment without media gets a default MediaItem instead of null. bindImages then
         * decides visibility from its hasContent.
         */
        override val playerConfig: MediaItem get() {
            return comment.mediaItem ?: MediaItem()
        }

        /**
         * Player stop and creation are forwarded unchanged to the controller's callbacks. The
         * holder keeps no player state itself.
         */
        override fun stopPlayer(tag: String, destroy: Boolean) {
            onPlayerStop(tag, destroy)
        }

        override fun createPlayerView(tag: String, media: Media): MdkPlayerView {
            return onPlayerInit(tag, media)
        }

        /**
         * The count view is hidden when mdkTokenValue is zero. The short-formatted text is set
         * anyway, so the view is ready if a later bind makes it visible.
         */
        private fun bindReplyCount(comment: Comment) {
            replyCountView.isVisible = comment.mdkTokenValue != 0
            replyCountView.text = comment.mdkTokenValue.formatShortCount(getContext())
        }

        /**
         * Authorship and blacklist state are captured at bind time. The menu reflects the comment
         * as of the last bind, not its state when the button is tapped.
         */
        private fun bindMenu(comment: Comment) {
            val isMine = comment.author.isMe
            val isBlacklisted = comment.author.isBlocked
            val controller = this@PostCommentController
            menuButton.setOnClickListener {
                showMenu(
                    controller = controller,
                    comment = comment,
                    isMine = isMine,
                    isBlacklisted = isBlacklisted
                )
            }
        }

        private fun showMenu(
            controller: PostCommentController,
            comment: Comment,
            isMine: Boolean,
            isBlacklisted: Boolean
        ) {
            // A fresh PopupMenu is inflated on every tap, so visibility rules are recomputed from
            // the current flags each time.
            PopupMenu(this@CommentViewHolder.getContext(), menuButton).apply {
                menuInflater.inflate(app.post2.LayoutIds.comment_popup_menu, this.menu)
                this.menu.findItem(ViewIds.action_pin).apply {
                    // Pin needs the post's author to be the current user and the comment to have
                    // no reply comment. The title switches between pin and unpin based on
                    // isPinned.
                    this.isVisible = this@CommentViewHolder.isMine && !comment.hasReplyComment
                    this.setTitle(if (comment.isPinned) app.post2.ResIds.unpin_comment else app.post2.ResIds.pin_comment)
                }
                this.menu.findItem(ViewIds.action_delete).isVisible = isMine
                this.menu.findItem(ViewIds.action_edit).isVisible = comment.isEditable
                // Moderation removal and block options appear only when moderator mode is on and
                // the comment is not the user's own.
                this.menu.setGroupVisible(ViewIds.group_moderation, controller.moderatorMode && !isMine)
                this.menu.findItem(ViewIds.action_claim).isVisible = !isMine
                // The blacklist and unblacklist items are exclusive: exactly one of them shows for
                // another user's comment, chosen by isBlacklisted.
                this.menu.findItem(ViewIds.action_blacklist_author).isVisible = !isMine && !isBlacklisted
                this.menu.findItem(ViewIds.action_unblacklist_author).isVisible = !isMine && isBlacklisted
                this.menu.findItem(ViewIds.action_ban_in_board).isVisible = controller.canReport && !isMine
                this.show()
                // The click listener is attached after show(). It is still in place before any
                // item can be tapped.
                this.setOnMenuItemClickListener { onMenuItemClick(controller, comment, it) }
            }
        }

        private fun onMenuItemClick(
            controller: PostCommentController,
            comment: Comment,
            menuItem: MenuItem
        ): Boolean {
            // Every id, including unmatched ones, returns true, so the menu always treats the
            // click as consumed.
            when (menuItem.itemId) {
                ViewIds.action_pin -> controller.pinAction?.invoke(comment)
                // Passes the row's bottom edge in window coordinates. For example, a row whose top
                // is at window y 300 with height 120 passes 420.
                ViewIds.action_edit -> controller.editAction.invoke(
                    comment,
                    this.itemView.getWindowY() + this.itemView.height,
                )

                ViewIds.action_delete -> controller.deleteAction.invoke(comment)
                ViewIds.action_remove -> controller.moderateAction.invoke(comment, BlockRemoveType.REMOVE)
                ViewIds.action_remove_block_day -> controller.moderateAction.invoke(comment, BlockRemoveType.REMOVE_BLOCK_DAY)
                ViewIds.action_remove_block_month -> controller.moderateAction.invoke(comment, BlockRemoveType.REMOVE_BLOCK_MONTH)
                ViewIds.action_remove_block_forever -> controller.moderateAction.invoke(comment, BlockRemoveType.REMOVE_BLOCK_FOREVER)
                ViewIds.action_remove_block_access -> controller.moderateAction.invoke(comment, BlockRemoveType.REMOVE_BLOCK_ACCESS)
                ViewIds.action_claim -> controller.claimAction.invoke(comment)
                ViewIds.action_blacklist_author -> controller.switchAuthorBlacklistStatusAction(comment, true)
                ViewIds.action_unblacklist_author -> controller.switchAuthorBlacklistStatusAction(comment, false)
                // The ban action receives only the author's id, not the comment.
                ViewIds.action_ban_in_board -> controller.banUserInBoardAction.invoke(comment.author.id)
            }
            return true
        }

        private fun bindPinIcon(comment: Comment) {
            // Uses the same no-reply-comment condition as the pin menu item, so the icon and the
            // unpin option agree.
            pinIconView.visibility =
                if (comment.isPinned && !comment.hasReplyComment) View.VISIBLE else View.GONE
        }

        private fun bindRate(comment: Comment) {
            // The rate callback is replaced on each bind, so a recycled row rates the comment it
            // now shows rather than a previous one.
            rateView.bind(comment)
            val controller = this@PostCommentController
            rateView.onRateButtonClickAction = {
                controller.rateAction.invoke(comment, it)
            }
        }

        private fun bindReplyClick(comment: Comment) {
            val controller = this@PostCommentController
            replyView.setOnClickListener {
                controller.replyAction.invoke(
                    comment,
                    this.itemView.getWindowY() + this.itemView.height,
                )
            }
        }

        private fun bindText(comment: Comment) {
            val text = comment.text
            // Empty text hides the view and skips linkifying, leaving the old text in place but
            // invisible.
            textView.isVisible = text.isNotEmpty()
            if (text.isNotEmpty()) {
                textView.text = text
                // Link clicks go to onLinkClickAction. LinkifyHelper then applies the configured
                // Linkifier to the view.
                Linkifier().apply {
                    onLinkClick = onLinkClickAction
                    addLinks(textView, 1)
                }.let { LinkifyHelper.linkify(it, textView, getContext()) }
            }
        }

        /**
         * Order decides ties. A comment that is both opened and being edited matches the first
         * branch and gets SHORT, not INFINITE.
         */
        private fun computeBlockState(data: PostCommentBundle): HighlightMode {
            return when {
                isSameComment(data.comment, data.openedCommentId) ||
                        isSameComment(data.comment, data.publishedCommentId) ->
                    HighlightMode.SHORT

                isSameComment(data.comment, data.replyCommentId) ||
                        isSameComment(data.comment, data.editingCommentId) ->
                    HighlightMode.INFINITE

                else -> HighlightMode.NONE
            }
        }

        /**
         * Looked up on every call rather than cached like the other badge views.
         */
        private fun findVerifiedBadge(): ImageView {
            return itemView.findViewById<ImageView>(ViewIds.verifiedBadgeView)
        }

        private fun bindAuthor(comment: Comment) {
            val author = comment.author
            val controller = this@PostCommentController
            // An author id of 0 shows the deleted-user string instead of the name. Profile taps
            // still pass that author object to the callback.
            nameView.text = if (author.id != 0L) author.name else {
                itemView.resources.getString(app.post2.ResIds.deleted_user)
            }
            avatarView.setOnClickListener {
                controller.userProfileAction.invoke(author)
            }
            nameView.setOnClickListener {
                controller.userProfileAction.invoke(author)
            }
            bindCategories(author.topCategories)

            // Deleted authors get no frame; the avatar and frame are set on every bind.
            val frameType = if (author.isDeleted()) FrameType.NO_FRAME else author.topFrameType
            avatarView.setTopFrame(frameType, author.avatarPreviewUrl)

            // Either a comment badge or the author's role marks an auto moderator; other authors
            // get the default name colour back.
            if (
                comment.badges.firstOrNull { it.role == Badge.BadgeRole.RoleFour } != null || UserRole.isAutoModerator(
                    comment.author.userRole
                )
            ) {
                nameView.setTextColor(
                    ContextCompat.getColor(
                        this@CommentViewHolder.getContext(),
                        app.post2.ColorRes.auto_moderator_name
                    )
                )
            } else {
                nameView.setTextColor(defaultNameColors)
            }
        }


        /**
         * The category list is ignored and the badge is always cleared.
         */
        private fun bindCategories(categories: List<Category>) {
            this.categoryBadgeView.setCategory(null)
        }

        /**
         * Most badges show when either the author's role or a comment badge says so. The
         * post-author badge depends only on comment badges, and the verified badge only on the
         * role.
         */
        private fun bindBadges(data: PostCommentBundle) {
            val userRole = data.comment.author.userRole
            val badges = data.comment.badges
            val hasPostAuthor = badges.any { it.role == Badge.BadgeRole.RoleZero }
            val hasBoardAdmin = badges.any { it.role == Badge.BadgeRole.RoleOne }
            val hasAppAdmin = badges.any { it.role == Badge.BadgeRole.RoleTwo }
            val hasOld = badges.any { it.role == Badge.BadgeRole.RoleThree }
            val hasAutoModerator = badges.any { it.role == Badge.BadgeRole.RoleFour }

            findVerifiedBadge().isVisible = UserRole.isVerified(userRole)
            authorBadgeView.isVisible = hasPostAuthor
            boardAdminBadgeView.isVisible = UserRole.isBoardModerator(userRole) || hasBoardAdmin
            appAdminBadgeView.isVisible = UserRole.isModerator(userRole) || hasAppAdmin
            oldBadgeView.isVisible = UserRole.isOld(userRole) || hasOld
            autoModerBadgeView.isVisible = UserRole.isAutoModerator(userRole) || hasAutoModerator
        }

        private fun bindMessage(comment: Comment) {
            // the formatted creation date is cached on the comment
            if (comment.draftText.isEmpty()) {
                comment.draftText =
                    app.time.TimeFormatter.formatAbsolute(
                        this@CommentViewHolder.getContext(),
                        comment.dateCreated
                    )
            }
            contentView.text = comment.draftText
        }

        private fun bindBlockState(data: PostCommentBundle) {
            // Applied on every bind, including NONE, so a recycled row drops the highlight of the
            // comment it showed before.
            val state = computeBlockState(data)
            itemView.highlight(state)
        }

        private fun bindImages(mediaItem: MediaItem) {
            // The container is hidden when the media has no content, and the preview's image and
            // listener are then left unchanged.
            imageContainer.isVisible = mediaItem.hasContent
            if (mediaItem.hasContent) {
                imageMediaView.apply {
                    val c = this@PostCommentController
                    this.mediaItem = mediaItem
                    // The click runs the view's click animation and hands the media item and
                    // tapped view to onImagePreviewClickAction.
                    this.setOnClickListener {
                        playClickAnimation(
                            c.onImagePreviewClickAction,
                            mediaItem,
                            it
                        )
                    }
                    // Deferred with post until the preview has been laid out, so its measured
                    // width and height are available to copy.
                    post {
                        setImageHeight(imageMediaView)
                    }
                }
            }
        }

        /**
         * Sizes the container to the preview's current width and height. Called before layout,
         * both would still be zero.
         */
        private fun setImageHeight(imageView: CommentImageMediaView) {
            imageContainer.setLayoutSize(imageView.width, imageView.height)
        }
    }
}
