/*
 * Supplies a fresh PostCommentEmptySpaceController on each invocation, as a no-argument factory
 * function.
 */
package app.post.ui

import app.feed.post.PostCommentEmptySpaceController

object CommentEmptySpaceControllerFactory : Function0<PostCommentEmptySpaceController> {
    override operator fun invoke(): PostCommentEmptySpaceController = PostCommentEmptySpaceController()
}
