/*
 * Names three kinds of content: posts, comments and profiles.
 */
package moderation

enum class ContentType {
    POST,
    COMMENT,
    PROFILE
}
