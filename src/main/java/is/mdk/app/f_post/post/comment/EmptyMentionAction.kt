/*
 * No-op default used as mentionAction; ignores every mention screen it receives.
 */
package `is`.mdk.app.f_post.post.comment

import comment.ui.CommentBaseScreen

object EmptyMentionAction : (CommentBaseScreen) -> Unit {
        override fun invoke(screen: CommentBaseScreen) = Unit
}
