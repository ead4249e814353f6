package tagevents

/**
 * The self user subscribed to or unsubscribed from the tag [tagId].
 */
sealed class TagEvent(val tagId: Long) {

    sealed class Subscribed(tagId: Long) : TagEvent(tagId) {
        class Community(tagId: Long) : Subscribed(tagId)
    }

    sealed class Unsubscribed(tagId: Long) : TagEvent(tagId) {
        class Community(tagId: Long) : Unsubscribed(tagId)
    }
}
