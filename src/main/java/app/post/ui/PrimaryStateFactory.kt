/*
 * A singleton factory that builds a new PostInfoController on each invocation.
 */
package app.post.ui

import app.feed.post.PostInfoController

internal object PrimaryStateFactory : () -> PostInfoController {
    override fun invoke(): PostInfoController = PostInfoController()
}
