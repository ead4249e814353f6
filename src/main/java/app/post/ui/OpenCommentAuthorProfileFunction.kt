/*
 * Passes a comment author to the presenter so it opens that user's profile screen, as a
 * one-argument callback.
 */
package app.post.ui

import `is`.mdk.app.domain.user.User

class OpenCommentAuthorProfileFunction(private val presenter: PostDetailPresenter) : Function1<User, Unit> {
    override operator fun invoke(user: User) {
        presenter.openCommentAuthorProfileScreen(user)
    }
}
