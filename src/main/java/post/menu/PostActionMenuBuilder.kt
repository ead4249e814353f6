/*
 * Builds the bottom menu of actions for a post from whether the viewer owns it, whether its author
 * is blocked, its draft status and the viewer's moderator roles, and wraps the list in a
 * PostActionPopupMenuViewState.
 */
package post.menu

import app.media.appendIf
import app.media.appendLazyIf
import app.post.Post
import app.post.PostStatus
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem.*

class PostActionMenuBuilder {

    fun buildMenu(post: Post,
                  isModerator: Boolean,
                  isBoardModerator: Boolean,
                  ): PostActionPopupMenuViewState {

        val isOwn = post.isMy
        val blocked = post.author.isBlocked
        // A draft always counts as editable; otherwise the post's own isEditable flag decides.
        val (isDraft, canEdit) = post.publicationType.let { type ->
            val isDraft = type == PostStatus.DRAFT
            isDraft to (isDraft || post.isEditable)
        }

        // Items are added in this fixed order. An own draft gets only EDIT_POST and REMOVE_POST
        // plus any board-moderator items, and the blocked flag makes the blacklist entries exclude
        // each other.
        val items = ArrayList<BottomMenuItem>()
            .appendLazyIf(!isDraft) {
                if (post.isFavorited) REMOVE_FROM_COLLECTION else ADD_TO_COLLECTION
            }
            .appendIf(!isDraft, SHARE)
            .appendIf(isOwn && canEdit, EDIT_POST)
            .appendIf(!isOwn, REPORT_POST)
            .appendIf(!isOwn && !blocked, HIDE)
            .appendIf(!isOwn && !blocked, ADD_TO_BLACKLIST)
            .appendIf(!isOwn && blocked, REMOVE_FROM_BLACKLIST)
            .appendIf(isOwn, REMOVE_POST)
            .appendIf(isBoardModerator, REMOVE_POST_FROM_BOARD)
            .appendIf(!isOwn && isModerator, POST_MODERATOR_OPTIONS)
            .appendIf(isBoardModerator, BOARD_MODERATOR_OPTIONS)

        return PostActionPopupMenuViewState(
            menuButtons = items
        )
    }
}
