package app.boards

import datalist.ObservableTagList
import `is`.mdk.app.domain.tag.Tag
import model.BaseState

/**
 * Paging state for a user's tags; page is the pager position, separate from the list's own paging.
 */
class TagListState(
        val userId: Long = 0,
        val myProfile: Boolean = false,
        var tags: ObservableTagList<Tag> = ObservableTagList.empty()
) : BaseState() {

    val pageSize = 20
    var page = 0

    fun hasMore(): Boolean {
        return tags.hasMore()
    }

    fun isTagsEmpty(): Boolean {
        return tags.isEmpty()
    }
}
