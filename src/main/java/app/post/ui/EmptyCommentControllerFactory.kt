/*
 * Returns a new PostEmptyCommentController each time it is invoked, as a factory function.
 */
package app.post.ui

import app.feed.post.PostEmptyCommentController

object EmptyCommentControllerFactory : Function0<PostEmptyCommentController> {
    override operator fun invoke(): PostEmptyCommentController = PostEmptyCommentController()
}
