/*
 * Lists the kinds of push notification, each with a numeric id. findById maps an id back to its
 * kind and returns null for ids that match none.
 */
package app.notification2

enum class PushNotificationType(val id: Int) {
    POST_LIKED(0),
    COMMENT_LIKED(1),
    POST_COMMENTED(2),
    MENTION(3),
    USER_FOLLOWED(4),
    ROCKET_RECEIVED(5)
    ;

    companion object Companion {

        /**
         * Cached once, because values() builds a new array on every call.
         */
        private val values = values()

        fun findById(id: Int): PushNotificationType? {
            return values.firstOrNull { it.id == id }
        }

    }
}
