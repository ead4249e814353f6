package comment.ui

/**
 * A mention being typed: the letters after '@' that the user list is searched by.
 */
data class CommentMentionScreen(val query: String) : CommentBaseScreen()
