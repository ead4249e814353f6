/*
 * Sealed base type for the states a comment screen can be in.
 */
package comment.ui

sealed class CommentBaseScreen
