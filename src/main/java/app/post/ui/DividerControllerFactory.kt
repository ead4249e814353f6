/*
 * Builds a new PostCommentTopLevelDividerController on each call, so it can be passed wherever a
 * no-argument factory is expected.
 */
package app.post.ui

import app.feed.post.PostCommentTopLevelDividerController

object DividerControllerFactory : Function0<PostCommentTopLevelDividerController> {
    override operator fun invoke(): PostCommentTopLevelDividerController =
        PostCommentTopLevelDividerController()
}
