package commentevents

/**
 * What happened to the comment named in a [CommentChangedEvent].
 */
enum class CommentChangeType {
    CREATE,
    EDIT,
    DELETE,
    RATE_CHANGED
}
