/*
 * Maps stored integers to statuses; unmatched values such as 5 become UNKNOWN.
 */
package app.post

enum class PostStatus(val value: Int) {
    PUBLIC(0),
    DRAFT(1),
    UNKNOWN(-1);

    companion object {
        fun fromValue(value: Int): PostStatus {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
