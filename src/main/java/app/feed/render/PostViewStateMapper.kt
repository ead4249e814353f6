package app.feed.render

import app.feed.state.PostActionViewState
import app.post.Post
import app.resource.R
import `is`.mdk.app.base_ui.widget.compound.CompoundButtonViewState
import `is`.mdk.app.base_ui.widget.compound.DoubleCompoundButtonViewState
import mapping.Mapper

class PostViewStateMapper : Mapper.Converter<Post, PostActionViewState> {

    /**
     * The rating button shows the rate count, selected for an up-vote and reverse-selected for a
     * down-vote.
     */
    override fun convert(post: Post) = PostActionViewState(
            post = post,
            ratingViewState = DoubleCompoundButtonViewState(
                    primaryText = post.provide().rateCount.toString(),
                    isSelected = post.provide().isVotedUp,
                    reverseSelected = post.provide().isVotedDown
            ),
            commentsViewState = CompoundButtonViewState(
                    primaryText = post.commentsCount.toString(),
                    isSelected = false
            ),
            shareViewState = CompoundButtonViewState(
                    primaryText = post.shares.toString(),
                    isSelected = false
            ),
            rocketEnabled = !post.isVotedByMe && post.isForVote && !post.isRocketLocked,
            rocketVisible = post.isVotedByMe,
            buttonColor = if (post.isVotedByMe) R.color.votedColor else R.color.defaultColor,
            primaryText = post.rocketCount.toString()
    )

}
