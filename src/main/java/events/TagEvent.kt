package events

/**
 * Bus events about the self user's choice of the tag [tagId], sent by the screens that follow or
 * unfollow tags so that every screen listening shows the same state.
 */
sealed class TagEvent(val tagId: Long) {

    sealed class SearchTagEvents(tagId: Long) : TagEvent(tagId) {
        class SearchTagSelected(tagId: Long) : SearchTagEvents(tagId)
        class SearchTagDeselected(tagId: Long) : SearchTagEvents(tagId)
    }

    sealed class ExploreTagEvents(tagId: Long) : TagEvent(tagId) {
        class ExploreTagSelected(tagId: Long) : ExploreTagEvents(tagId)
        class ExploreTagDeselected(tagId: Long) : ExploreTagEvents(tagId)
    }

    sealed class Follow(tagId: Long) : TagEvent(tagId) {
        class Success(tagId: Long) : Follow(tagId)
        class Failure(tagId: Long) : Follow(tagId)
    }

    sealed class Unfollow(tagId: Long) : TagEvent(tagId) {
        class Success(tagId: Long) : Unfollow(tagId)
        class Failure(tagId: Long) : Unfollow(tagId)
    }
}
