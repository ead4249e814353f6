/*
 * Forwards the comment author's User to the presenter's openCommentAuthorProfileScreen when
 * invoked.
 */
package app.post.ui

import `is`.mdk.app.domain.user.User

internal class OpenCommentAuthorProfileCallback(
    private val receiver: PostDetailPresenter
) : (User) -> Unit {
    override fun invoke(authorUser: User) {
        receiver.openCommentAuthorProfileScreen(authorUser)
    }
}
