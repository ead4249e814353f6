package app.post.ui

import app.comment.Comment
import java.util.Comparator

/** Orders comments by creation date, oldest first. */
class CommentIdComparator : Comparator<Comment> {
    /**
     * Despite the class name, ordering uses dateCreated, not the comment id.
     */
    override fun compare(lhs: Comment, rhs: Comment): Int =
        compareValues(lhs.dateCreated, rhs.dateCreated)
}
