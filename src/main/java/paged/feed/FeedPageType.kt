/*
 * Maps each feed tab to its fixed pager position, with lookup by position and a tab count.
 */
package paged.feed

enum class FeedPageType(val id: Int) {
    HOME(0),
    POPULAR(1);

    companion object {
        fun findById(position: Int): FeedPageType? {
            return values().find { pageType -> pageType.id == position }
        }

        val count: Int get() = values().size
    }
}
