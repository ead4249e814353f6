/*
 * Screens that host a feed, keyed by int id; unmatched ids resolve to UNKNOWN.
 */
package app.feed.model

enum class FeedScreen(val id: Int) {
    MAIN_HOME(0),
    MAIN_POPULAR(1),
    BOARD(2),
    MY_PROFILE(3),
    MY_ROCKETS(4),
    USER(5),

    UNKNOWN(-1);

    companion object {
        fun fromId(id: Int) = FeedScreen.values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
