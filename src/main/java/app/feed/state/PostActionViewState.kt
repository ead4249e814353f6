/*
 * Bundles the display state of a post's action bar: rate, comments and share buttons, plus the
 * rocket button's flags, count colour and count text.
 */
package app.feed.state

import app.post.Post
import `is`.mdk.app.base_ui.widget.compound.CompoundButtonViewState
import `is`.mdk.app.base_ui.widget.compound.DoubleCompoundButtonViewState

data class PostActionViewState(
    val post: Post,
    val rateButtonViewState: DoubleCompoundButtonViewState,
    val commentsButtonViewState: CompoundButtonViewState,
    val shareButtonViewState: CompoundButtonViewState,
    val isRocketButtonEnabled: Boolean,
    val isRocketVoted: Boolean,
    val rocketCountTextColor: Int,
    val rocketCountText: String
) : PostViewState {
    /**
     * Derived from post, so it always matches post.id.
     */
    override val postId: Long
        get() = post.id
}
