/*
 * Pairs an offset with a second offset taken relative to a parent, compared by value.
 */
package app.comments

data class CommentOffset(val offset: Int, val offsetInParent: Int)
