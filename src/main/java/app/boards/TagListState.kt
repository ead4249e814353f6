package app.boards

import paging.ObservableTagList
import `is`.mdk.app.domain.tag.Tag
import state.BaseState

/**
 * Paging state for a user's tags; page is the pager position, separate from the list's own paging.
 */
class TagListState(
        val userId: Long = 0,
        val myProfile: Boolean = false,
        var tags: ObservableTagList<Tag> = ObservableTagList.empty()
) : BaseState() {

    val pageSize = 20
    val isMe: Boolean get() = myProfile
    var page = 0

    fun hasMore(): Boolean {
        return tags.canGetMore()
    }

    val isTagsEmpty: Boolean get() {
        return tags.isEmpty()
    }

    /**
     * The page that failed to load was not added: the footer shows the error and its retry.
     */
    fun rollbackPage() = onLoadError()
}
