/*
 * Another comment screen state with no data, as a single shared instance.
 */
package comment.ui

object CommentNoneScreen : CommentBaseScreen()
