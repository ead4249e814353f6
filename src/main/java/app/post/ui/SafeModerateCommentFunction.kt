/*
 * Passes a comment and a moderation type to the presenter's safeModerateComment, as a two-argument
 * callback for moderation actions on comments.
 */
package app.post.ui

import app.comment.Comment
import `is`.mdk.app.domain.user.BlockRemoveType as ModerationType

class SafeModerateCommentFunction(private val presenter: PostDetailPresenter) : Function2<Comment, ModerationType, Unit> {
    override operator fun invoke(comment: Comment, type: ModerationType) {
        presenter.safeModerateComment(comment, type)
    }
}
