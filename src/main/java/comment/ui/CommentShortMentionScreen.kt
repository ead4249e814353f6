package comment.ui

/**
 * A mention too short to search by yet: the letters after '@' typed so far.
 */
data class CommentShortMentionScreen(val query: String) : CommentBaseScreen()
