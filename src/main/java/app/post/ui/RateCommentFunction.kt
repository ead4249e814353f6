/*
 * Forwards a comment and the chosen vote to the presenter's comment rating, as a two-argument
 * callback.
 */
package app.post.ui

import app.comment.Comment
import app.reaction.Vote as RateType

class RateCommentFunction(private val presenter: PostDetailPresenter) : Function2<Comment, RateType, Unit> {
    override operator fun invoke(comment: Comment, vote: RateType) {
        presenter.rateComment(comment, vote)
    }
}
