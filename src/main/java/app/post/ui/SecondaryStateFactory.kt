/*
 * A singleton factory that returns a new PostMockCommentController each time it is invoked.
 */
package app.post.ui

import app.feed.post.PostMockCommentController

internal object SecondaryStateFactory : () -> PostMockCommentController {
    override fun invoke(): PostMockCommentController = PostMockCommentController()
}
