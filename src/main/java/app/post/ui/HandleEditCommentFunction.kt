/*
 * Forwards a comment and its list position to the fragment view's edit-comment handler as a
 * two-argument callback.
 */
package app.post.ui

import app.comment.Comment

class HandleEditCommentFunction(private val view: PostFragmentView) : Function2<Comment, Int, Unit> {
    override operator fun invoke(comment: Comment, position: Int) {
        view.handleEditCommentAction(comment, position)
    }
}
