/*
 * Two content kinds, rocketed posts and comments, in that ordinal order.
 */
package app.content

enum class ContentKind {
    ROCKETED_POSTS,
    COMMENTS,
}
