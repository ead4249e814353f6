/*
 * Gives each post content kind two integer codes and looks up a constant by either code.
 */
package app.post

enum class PostType(val id: Int, val postType: Int) {
    ARTICLE(1, 4),
    IMAGE(2, 3),
    VIDEO(4, 2),
    TEXT(8, 1),
    LINK(16, 0);

    companion object {
        private val values = PostType.values()

        /**
         * A linear scan returns the first matching constant, or null for an unknown id.
         */
        fun fromId(id: Int): PostType? {
            values.forEach {
                if (it.id == id) return it
            }
            return null
        }

        fun fromPostType(postType: Int): PostType? {
            values.forEach {
                if (it.postType == postType) return it
            }
            return null
        }
    }
}
