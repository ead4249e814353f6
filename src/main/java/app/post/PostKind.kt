/*
 * Two post kinds: links and standard posts.
 */
package app.post

enum class PostKind {
    LINK,
    STANDARD
}
