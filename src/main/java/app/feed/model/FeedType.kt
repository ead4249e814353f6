/*
 * Feed orderings with int ids; fromId maps unknown ids, such as 2, to HOT.
 */
package app.feed.model

enum class FeedType(val id: Int) {
    HOT(0),
    NEW(1),
    TOP(4),
    COMPLAINTS(5),
    INTERESTING(6),
    UNDEFINED(-2);


    companion object {
        fun fromId(id: Int) = values().firstOrNull { it.id == id } ?: HOT
    }
}
