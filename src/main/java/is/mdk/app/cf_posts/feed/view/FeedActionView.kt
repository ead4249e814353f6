/*
 * Renders a post's action bar (rate buttons, comments, share and a rocket control with its count)
 * and routes taps to two nullable listener objects. bindState rebinds all click lambdas, stores
 * the post and adapter position they will report, then pushes the view state into each child;
 * draft posts hide everything but the draft label. showError, resetRating and runOnAnimationEnd
 * adjust the same children afterwards without a rebind.
 */
package `is`.mdk.app.cf_posts.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import callbacks.ClickCallbacks
import callbacks.ItemActionCallbacks
import app.ui.binding6.RocketPanelBinding
import app.post.Post
import app.reaction.Vote
import resource.Colors
import app.feed.state.PostActionViewState

class FeedActionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = RocketPanelBinding
        .inflate(LayoutInflater.from(context), this, true)

    var actionClickListener: ItemActionCallbacks? = null
    var commentClickListener: ClickCallbacks? = null

    /**
     * Null until the first bindState; the click lambdas read this field and position at tap time,
     * so they report the most recently bound item, and requireNotNull throws if a tap comes before
     * any binding.
     */
    private var post: Post? = null
    private var position: Int = 0

    /**
     * Resolved once at construction and restored by runOnAnimationEnd, replacing the state-driven
     * colour set in bindState.
     */
    private val defaultTextColor = ContextCompat.getColor(context, Colors.rocketCountText)

    private fun bindActionCallbacks() {
        binding.postViewRateBtn.setOnClickActions(
            clickLeft = { actionClickListener?.onItemBound(requireNotNull(post), Vote.LIKE, position) },
            clickRight = { actionClickListener?.onItemBound(requireNotNull(post), Vote.DISLIKE, position) }
        )

        // post?.id is null when post is null, so requireNotNull throws IllegalArgumentException
        // here as well.
        binding.postViewCommentBtn.onClickAction = { commentClickListener?.onClick(requireNotNull(post?.id), true) }
        binding.postViewShareBtn.onClickAction = { actionClickListener?.sharePost(requireNotNull(post)) }

        binding.rocket.onSingleClickCallback = { actionClickListener?.onItemRated(requireNotNull(post), position) }
        binding.rocket.onDoubleClickCallback = { actionClickListener?.onItemMoved(requireNotNull(post), position) }
    }

    fun resetRating() {
        binding.postViewRateBtn.enableButtons()
    }

    fun bindState(actionViewState: PostActionViewState, position: Int) {
        // Callbacks are reassigned before the fields are set; this order works because the lambdas
        // read the fields only when clicked.
        bindActionCallbacks()
        with(actionViewState) {
            this@FeedActionView.post = actionViewState.post
            this@FeedActionView.position = position

            binding.postViewRateBtn.apply {
                bindViewState(actionViewState.rateButtonViewState)
                // Rating buttons are re-enabled on every bind, the same call that resetRating
                // makes.
                enableButtons()
            }

            binding.postViewCommentBtn.bindViewState(actionViewState.commentsButtonViewState)
            binding.postViewShareBtn.bindViewState(actionViewState.shareButtonViewState)

            binding.rocket.isClickable = isRocketButtonEnabled
            binding.rocket.isEnabled = isRocketButtonEnabled

            binding.rocket.enableClicks()
            binding.rocket.setVoteState(isRocketVoted)
            binding.subtitle.setTextColor(
                ContextCompat.getColor(context, rocketCountTextColor)
            )
            binding.subtitle.text = rocketCountText

            // Inside with, post resolves to actionViewState.post, because the with receiver takes
            // precedence over the view's own field.
            val isDraft = post.isDraft
            binding.draftTextView.isVisible = isDraft
            binding.postViewRateBtn.isVisible = !isDraft
            binding.postViewCommentBtn.isVisible = !isDraft
            binding.postViewShareBtn.isVisible = !isDraft
            binding.rockets.isVisible = !isDraft
        }
    }


    fun showError() {
        binding.rocket.error = true
    }

    fun runOnAnimationEnd(onAnimationEndAction: () -> Unit) {
        with(binding) {
            rocket.runRocketAnimation(onAnimationEndAction)
            subtitle.setTextColor(defaultTextColor)
        }
    }
}
