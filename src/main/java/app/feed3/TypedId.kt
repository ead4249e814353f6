/*
 * Pairs a numeric id with the kind of item it refers to.
 */
package app.feed3

class TypedId(
    val id: Long,
    val from: ReferenceType
) {
    enum class ReferenceType {
        COMMENT, POST, POSTS
    }
}
