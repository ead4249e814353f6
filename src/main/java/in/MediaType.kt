/*
 * Media kinds keyed by integer id; fromId maps unknown or null ids to UNKNOWN (-1).
 */
package `in`

enum class MediaType(val id: Int) {
    TEXT_ONLY(0),
    IMAGE(1),
    ANIMATED_MEDIA(2),
    LINKED_VIDEO(3),
    LINK(4),
    UNKNOWN(-1);

    companion object {
        private val values = MediaType.values()

        fun fromId(id: Int?): MediaType {
            return values.find { it.id == id } ?: UNKNOWN
        }
    }
}
