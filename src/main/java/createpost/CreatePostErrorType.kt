/*
 * Reasons a post cannot be created, each mapped to its own dialog message.
 */
package createpost

enum class CreatePostErrorType {

     POST_LIMIT_EXCEED, NOT_ENOUGH_FAME
}
