package app.postevents

/**
 * What happened to the post named in a [PostChangedEvent].
 */
enum class PostChangeType {
    ADD,
    EDIT,
    DELETE,
    DELETE_MODERATE,
    SHARES_CHANGED,
    FAVORITE_CHANGED
}
