/*
 * Forwards a post and the view state of its popup menu to the fragment view's showPostMenu.
 */
package app.post.ui

import app.post.Post
import post.menu.PostActionPopupMenuViewState

internal class ShowPostMenuCallback(
    private val receiver: PostFragmentView
) : (Post, PostActionPopupMenuViewState) -> Unit {
    override fun invoke(post: Post, viewState: PostActionPopupMenuViewState) {
        receiver.showPostMenu(post, viewState)
    }
}
