/*
 * Creates a new PostEmptySpaceController on every invocation, acting as a no-argument factory.
 */
package app.post.ui

import app.feed.post.PostEmptySpaceController

object EmptySpaceControllerFactory : Function0<PostEmptySpaceController> {
    override operator fun invoke(): PostEmptySpaceController = PostEmptySpaceController()
}
