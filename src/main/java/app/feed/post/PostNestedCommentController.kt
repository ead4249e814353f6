/*
 * Comment controller for nested comments: it forwards all its callbacks to PostCommentController,
 * passing null in the fifth slot, and uses a view holder that narrows the author name after the
 * base binding. The width check is posted to the view's queue so it runs after bind returns, once
 * layout has had a chance to set the widths it reads. Items are keyed by comment id.
 */
package app.feed.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.CommentBinding
import app.comment.Comment
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `is`.mdk.app.domain.user.BlockRemoveType
import `is`.mdk.app.domain.user.User
import margins.ViewMarginUtils
import `in`.Media
import `in`.MediaItem
import app.post2.ViewIds
import app.reaction.Vote
import app.view.getTextWidth
import app.view.intDpToPx

class PostNestedCommentController(userProfileAction: (User) -> Unit,
                                  rateAction: (Comment, Vote) -> Unit,
                                  replyAction: (Comment, Int) -> Unit,
                                  claimAction: (Comment) -> Unit,
                                  deleteAction: (Comment) -> Unit,
                                  editAction: (Comment, Int) -> Unit,
                                  moderateAction: (Comment, BlockRemoveType) -> Unit,
                                  banUserInBoardAction: (Long) -> Unit,
                                  onLinkClickAction: (String) -> Unit,
                                  onImagePreviewClickAction: (MediaItem, View) -> Unit,
                                  switchAuthorBlacklistStatusAction: (Comment, Boolean) -> Unit,
                                  onPlayerInit: (String, Media) -> MdkPlayerView,
                                  onPlayerStop: (String, Boolean) -> Unit,
                                  onCommentBecomesVisible: () -> Unit) :
    PostCommentController(userProfileAction,
                          rateAction,
                          replyAction,
                          claimAction,
                          null,
                          deleteAction,
                          editAction,
                          moderateAction,
                          banUserInBoardAction,
                          onLinkClickAction,
                          onImagePreviewClickAction,
                          switchAuthorBlacklistStatusAction,
                          onPlayerInit,
                          onPlayerStop,
                          onCommentBecomesVisible) {

    inner class NestedCommentViewHolder(binding: CommentBinding) : CommentViewHolder(binding) {
        /**
         * Its width is the limit that the name, the badge and the content text must share.
         */
        private val titleInfoContainer = itemView
            .findViewById<FrameLayout>(ViewIds.contentFrame)
            .findViewById<View>(ViewIds.titleInfoContainer) as ConstraintLayout

        // Narrows the name so it fits beside the badge and the content on its right
        private fun adjustTitleWidth() {
            val spaceForTitle = nameView.layoutParams

            val constraintRight = titleInfoContainer.width
            val nameWidth = nameView.width
            val badgeWidth = categoryBadgeView.width
            // Margins count only when the layout params carry them; other params add 0.
            val badgeMargins = categoryBadgeView.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    ViewMarginUtils.horizontalMargin(it)
                } else {
                    0
                }
            }
            // The content is measured by the width of its text, not by the view's own width.
            val contentWidth = contentView.getTextWidth()
            val contentMargins = contentView.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    ViewMarginUtils.horizontalMargin(it)
                } else {
                    0
                }
            }
            val spaceTakenByRightItems = badgeWidth + badgeMargins + contentWidth + contentMargins

            // Example: container 300, name 200, badge 40 with 8 of margins and content 50 with 4
            // give 102 on the right; 302 exceeds 300, so the name gets 300 - 102 minus
            // intDpToPx(2). A name that fits keeps its current width.
            if (nameWidth + spaceTakenByRightItems > constraintRight) {
                spaceForTitle.width = constraintRight - spaceTakenByRightItems - itemView.intDpToPx(2)
            }
            // Reassigning the layout params makes the name view lay out again with the new width.
            nameView.layoutParams = spaceForTitle

        }

        override fun bind(data: PostCommentBundle) {
            super.bind(data)
            // Run after super.bind so the badge and content already hold this comment's data when
            // their widths are read.
            itemView.post { adjustTitleWidth() }
        }
    }

    override fun getItemId(bundle: PostCommentBundle): String =
        "${bundle.comment.commentId}PostNestedCommentController"

    // Returning the nested holder applies the name-width check to every item this controller
    // creates.
    override fun createViewHolder(parent: ViewGroup): NestedCommentViewHolder {
        return NestedCommentViewHolder(CommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
