/*
 * Renders the author header of a feed post and routes its taps to three callback interfaces, with
 * the menu button opening bottom sheets. The adapter creates a holder through createViewHolder and
 * calls bind with a PostAuthorViewState. bind fills the avatar, texts and button visibility from
 * that state, then bindClickListeners wires each tappable view to the post held in the same state.
 * The menu tap leads to showAuthorMenuSheet, whose two moderator entries open further sheets, and
 * every sheet is shown on the FragmentManager given to the constructor.
 */
package app.feed.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.feed.state.PostAuthorViewState
import app.post.Post
import app.resource.PinIcon
import app.ui.binding6.UserTopBinding
import callbacks.ClickCallbacks
import callbacks.TagUserCallbacks
import format.NumberFormatter
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuDialogFragment
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.BlockRemoveType
import postmenu.PostActions
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.view.RxView

/**
 * TagUserCallbacks receives author, community and header-button taps, ClickCallbacks receives taps
 * on the whole block, and PostActions receives picks from the bottom sheets.
 */
class AuthorBlockController(val authorBlockClickListener: TagUserCallbacks, val feedClickListener: ClickCallbacks, val menuClickListener: PostActions, private val parentFragmentManager: FragmentManager) : ru.surfstudio.android.easyadapter.controller.BindableItemController<PostAuthorViewState, AuthorBlockController.AuthorBlockViewHolder>() {

    inner class AuthorBlockViewHolder(private val binding: UserTopBinding) : ru.surfstudio.android.easyadapter.holder.BindableViewHolder<PostAuthorViewState>(binding.getRoot()) {
        @SuppressLint("CheckResult")
        private fun bindClickListeners(authorViewState: PostAuthorViewState) {
            // setOnClickListener replaces any earlier listener, so each plain click handler below
            // acts on the post captured from the most recent bind of this holder.
            val post: Post = authorViewState.post
            // Taps on the block that no child view with its own listener consumes report the post
            // id to feedClickListener.
            binding.getRoot().setOnClickListener(View.OnClickListener { view: View ->
                feedClickListener.onClick(post.id)
            })
            // Tapping the author name hands the post's author object to onUserClick.
            binding.statusText.setOnClickListener(View.OnClickListener { view: View ->
                authorBlockClickListener.onUserClick(post.author)
            })
            // clicks are ignored while the community equals a default Tag
            binding.followerText.setOnClickListener(View.OnClickListener { view: View ->
                if (post.community != Tag()) {
                    authorBlockClickListener.onTagClick(post.community)
                }
            })
            // The avatar uses the same default-Tag guard as the follower text, so both lead to
            // onTagClick for the same community.
            binding.avatarView.setOnClickListener(View.OnClickListener { view: View ->
                if (post.community != Tag()) {
                    authorBlockClickListener.onTagClick(post.community)
                }
            })
            // Passes the inverse of the captured subscription flag, e.g. an unsubscribed community
            // sends true; the flag is only refreshed on the next bind.
            binding.shareButton.setOnClickListener(View.OnClickListener { view: View -> authorBlockClickListener.onTagToggled(post.community, !post.community.isSubscribed) })
            // Sends the community id together with the post id.
            binding.claimButton.setOnClickListener(View.OnClickListener { view: View -> authorBlockClickListener.onRangeChanged(post.community.id, post.id) })
            // menu taps are throttled to one per second
            RxView.clicks(binding.menuButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { view: Any -> showAuthorMenuSheet(authorViewState, post) }
            // Sends the community url rather than its id.
            binding.buyCoinsButton.setOnClickListener(View.OnClickListener { view: View -> authorBlockClickListener.onQueryChanged(post.community.url) })
        }

        override fun bind(authorViewState: PostAuthorViewState) {
            binding.pin.setVisibility(if (authorViewState.isPinVisible) View.VISIBLE else View.GONE)
            // With isLoadWithPlaceholder set, the bordered variant is used and also receives the
            // starred flag; otherwise only the url is set.
            if (authorViewState.isLoadWithPlaceholder) {
                binding.avatarView.setAvatarUrlWithBorder(authorViewState.avatarUrl, 0, authorViewState.isStarred)
            } else {
                binding.avatarView.setAvatarUrl(authorViewState.avatarUrl)
            }
            binding.statusText.setText(authorViewState.authorName)
            binding.postText.setText(authorViewState.date)
            binding.followerText.setText(authorViewState.category)
            // False only when the community is already subscribed and buy-coins is visible; e.g.
            // subscribed true with isBuyCoinsVisible true gives false and hides the share button
            // below.
            val subscribeAllowed: Boolean = !authorViewState.post.community.isSubscribed || !authorViewState.isBuyCoinsVisible
            binding.shareButton.setImageResource(authorViewState.subscribeButtonIcon)
            // Claim takes precedence: whenever isClaimVisible is true the share button is hidden,
            // whatever the other flags are.
            binding.shareButton.setVisibility(if (authorViewState.isSubscribeButtonVisible && !authorViewState.isClaimVisible && subscribeAllowed) View.VISIBLE else View.GONE)
            binding.claimButton.setVisibility(if (authorViewState.isClaimVisible) View.VISIBLE else View.GONE)
            // The coin amount is converted with toInt before being formatted for the button text.
            binding.buyCoinsButton.setText(NumberFormatter.formatThousands(authorViewState.post.community.coin.amount.toInt()))
            // Buy-coins needs both subscribe and claim to be hidden, while share needs subscribe
            // visible and claim hidden, so at most one of share, claim and buy-coins is visible.
            binding.buyCoinsButton.setVisibility(if (authorViewState.isBuyCoinsVisible && !authorViewState.isSubscribeButtonVisible && !authorViewState.isClaimVisible) View.VISIBLE else View.GONE)
            // Listeners are wired after the views are filled, on every bind.
            bindClickListeners(authorViewState)
        }
    }

    override fun getItemId(item: PostAuthorViewState?): String {
        // The class-name prefix keeps these ids apart from ids other controllers build from the
        // same post id; a null item yields an id ending in "null".
        return "AuthorBlockController" + item?.post?.id
    }

    override fun createViewHolder(group: ViewGroup?): AuthorBlockViewHolder {
        val context: Context? = (if (group != null) group.context else null)
        return AuthorBlockViewHolder(UserTopBinding.inflate(LayoutInflater.from(context), group, false))
    }

    /**
     * The sheet's items come from the state's menu view state, not from a fixed list.
     */
    private fun showAuthorMenuSheet(viewState: PostAuthorViewState, post: Post) {
        val simpleBottomSheetDialogFragment: BottomMenuDialogFragment = BottomMenuDialogFragment.create(viewState.menuViewState.menuButtons)
        simpleBottomSheetDialogFragment.show(parentFragmentManager, "SimpleBottomSheetDialog")
        // The handler is assigned after show; every pick, including items no branch handles, ends
        // by dismissing the sheet.
        simpleBottomSheetDialogFragment.doOnClick = { button: BottomMenuItem ->
            when (button) {
                BottomMenuItem.REMOVE_FROM_COLLECTION, BottomMenuItem.ADD_TO_COLLECTION -> menuClickListener.copyPostLink(post)
                BottomMenuItem.EDIT_POST -> menuClickListener.openPostEdit(post)
                BottomMenuItem.REPORT_POST -> menuClickListener.openPostSharing(post)
                BottomMenuItem.HIDE -> menuClickListener.openPostDetails(post)
                BottomMenuItem.ADD_TO_BLACKLIST -> menuClickListener.addToBlacklist(post)
                BottomMenuItem.REMOVE_FROM_BLACKLIST -> menuClickListener.deletePostConfirm(post)
                BottomMenuItem.REMOVE_POST -> menuClickListener.openPostComments(post)
                // Moderator entries open a second sheet with a fixed item list instead of calling
                // PostActions directly.
                BottomMenuItem.POST_MODERATOR_OPTIONS -> showPostModerateSheet(post)
                BottomMenuItem.SHARE -> menuClickListener.sharePost(post)
                BottomMenuItem.BOARD_MODERATOR_OPTIONS -> showBoardModerateSheet(post)
                BottomMenuItem.REMOVE_POST_FROM_BOARD -> menuClickListener.openPostReport(post)
                else -> {
                }
            }
            simpleBottomSheetDialogFragment.dismiss()
        }
    }

    /**
     * Offers seven fixed board-moderation items regardless of the menu view state; each one maps
     * to a single PostActions call for this post.
     */
    private fun showBoardModerateSheet(post: Post) {
        val simpleBottomSheetDialogFragment: BottomMenuDialogFragment = BottomMenuDialogFragment.create(listOf(BottomMenuItem.BOARD_MODERATE_NOTIFY, BottomMenuItem.BOARD_MODERATE_REWARD, BottomMenuItem.BOARD_MODERATE_PIN_POST, BottomMenuItem.BOARD_MODERATE_UNPIN_POST, BottomMenuItem.BOARD_MODERATE_PIN_NOTIFY, BottomMenuItem.REMOVE_POST_FROM_BOARD, BottomMenuItem.BOARD_MODERATE_REMOVE_BLOCK))
        simpleBottomSheetDialogFragment.show(parentFragmentManager, "SimpleBottomSheetDialog")
        simpleBottomSheetDialogFragment.doOnClick = { button: BottomMenuItem ->
            when (button) {
                BottomMenuItem.BOARD_MODERATE_NOTIFY -> menuClickListener.sendPostPush(post)
                BottomMenuItem.BOARD_MODERATE_REWARD -> menuClickListener.rewardPost(post)
                BottomMenuItem.BOARD_MODERATE_PIN_POST -> menuClickListener.pinPost(post)
                BottomMenuItem.BOARD_MODERATE_UNPIN_POST -> menuClickListener.unpinPost(post)
                BottomMenuItem.BOARD_MODERATE_PIN_NOTIFY -> menuClickListener.pinPostWithPush(post)
                BottomMenuItem.REMOVE_POST_FROM_BOARD -> menuClickListener.openPostReport(post)
                BottomMenuItem.BOARD_MODERATE_REMOVE_BLOCK -> menuClickListener.openPostComplaint(post)
                else -> {
                }
            }
        }
    }

    /**
     * Offers five fixed removal items that all call showPostModeration and differ only in the
     * BlockRemoveType passed, e.g. the month-ban item passes REMOVE_BLOCK_MONTH.
     */
    private fun showPostModerateSheet(post: Post) {
        val simpleBottomSheetDialogFragment: BottomMenuDialogFragment = BottomMenuDialogFragment.create(listOf(BottomMenuItem.POST_MODERATE_REMOVE, BottomMenuItem.POST_MODERATE_REMOVE_BAN_DAY, BottomMenuItem.POST_MODERATE_REMOVE_BAN_MONTH, BottomMenuItem.POST_MODERATE_REMOVE_BAN_FOREVER, BottomMenuItem.POST_MODERATE_REMOVE_BLOCK))
        simpleBottomSheetDialogFragment.show(parentFragmentManager, "SimpleBottomSheetDialog")
        simpleBottomSheetDialogFragment.doOnClick = { button: BottomMenuItem ->
            when (button) {
                BottomMenuItem.POST_MODERATE_REMOVE -> menuClickListener.showPostModeration(post, BlockRemoveType.REMOVE)
                BottomMenuItem.POST_MODERATE_REMOVE_BAN_DAY -> menuClickListener.showPostModeration(post, BlockRemoveType.REMOVE_BLOCK_DAY)
                BottomMenuItem.POST_MODERATE_REMOVE_BAN_MONTH -> menuClickListener.showPostModeration(post, BlockRemoveType.REMOVE_BLOCK_MONTH)
                BottomMenuItem.POST_MODERATE_REMOVE_BAN_FOREVER -> menuClickListener.showPostModeration(post, BlockRemoveType.REMOVE_BLOCK_FOREVER)
                BottomMenuItem.POST_MODERATE_REMOVE_BLOCK -> menuClickListener.showPostModeration(post, BlockRemoveType.REMOVE_BLOCK_ACCESS)
                else -> {
                }
            }
        }
    }
}
