/*
 * Maps one post to the state of its action row: the rating pair, comment and share counters, and
 * the rocket vote button.
 */
package app.feed.render

import app.feed.state.PostActionViewState
import app.post.Post
import app.resource.R
import `is`.mdk.app.base_ui.widget.compound.CompoundButtonViewState
import `is`.mdk.app.base_ui.widget.compound.DoubleCompoundButtonViewState
import app.mapper.Mapping

class PostViewStateMapper : Mapping.Mapper<Post, PostActionViewState> {

    /**
     * Rating, liked and disliked come from separate post.provide() calls. The comment and share
     * buttons are never shown activated. The rocket button is enabled only for a post open for
     * voting that the current user has neither voted on nor written. Once the user has voted, the
     * rocket count switches to the voted color.
     */
    override fun map(post: Post) = PostActionViewState(
            post = post,
            rateButtonViewState = DoubleCompoundButtonViewState(
                    text = post.provide().rating.toString(),
                    leftButtonActivated = post.provide().isLiked,
                    rightButtonActivated = post.provide().isDisliked
            ),
            commentsButtonViewState = CompoundButtonViewState(
                    text = post.commentsCount.toString(),
                    isButtonActivated = false
            ),
            shareButtonViewState = CompoundButtonViewState(
                    text = post.shares.toString(),
                    isButtonActivated = false
            ),
            isRocketButtonEnabled = !post.isVotedByMe && post.isForVote && !post.isMy,
            isRocketVoted = post.isVotedByMe,
            rocketCountTextColor = if (post.isVotedByMe) R.color.votedColor else R.color.defaultColor,
            rocketCountText = post.rocketCount.toString()
    )

}
