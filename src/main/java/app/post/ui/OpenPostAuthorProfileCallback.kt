/*
 * Forwards the post author's User to the presenter's openPostAuthorProfileScreen when invoked.
 */
package app.post.ui

import `is`.mdk.app.domain.user.User

internal class OpenPostAuthorProfileCallback(
    private val receiver: PostDetailPresenter
) : (User) -> Unit {
    override fun invoke(authorUser: User) {
        receiver.openPostAuthorProfileScreen(authorUser)
    }
}
