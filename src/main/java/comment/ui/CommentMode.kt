/*
 * Modes for comment input: none, editing an existing comment, or replying.
 */
package comment.ui

enum class CommentMode {
    NONE, EDIT, REPLY
}
