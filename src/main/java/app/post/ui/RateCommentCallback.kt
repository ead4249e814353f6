/*
 * Forwards a comment and a Vote, imported here as RateType, to the presenter's rateComment.
 */
package app.post.ui

import app.comment.Comment
import app.reaction.Vote as RateType

internal class RateCommentCallback(
    private val receiver: PostDetailPresenter
) : (Comment, RateType) -> Unit {
    override fun invoke(comment: Comment, rateType: RateType) {
        receiver.rateComment(comment, rateType)
    }
}
