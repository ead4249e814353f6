/*
 * Forwards a comment and a BlockRemoveType, imported here as ModerationType, to the presenter's
 * safeModerateComment when invoked.
 */
package app.post.ui

import app.comment.Comment
import `is`.mdk.app.domain.user.BlockRemoveType as ModerationType

internal class SafeModerateCommentCallback(
    private val receiver: PostDetailPresenter
) : (Comment, ModerationType) -> Unit {
    override fun invoke(comment: Comment, moderationType: ModerationType) {
        receiver.safeModerateComment(comment, moderationType)
    }
}
