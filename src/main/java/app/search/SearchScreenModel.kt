/*
 * Holds the mutable search state that SearchPresenter fills and SearchFragment renders: the query,
 * the loaded tags, the split point between the two sections, and each section's has-more and
 * expanded flags. reset clears everything except the query and the inherited load state.
 */
package app.search

import app.media.indexOfFirstMatch
import paging.ObservableTagList
import `is`.mdk.app.domain.tag.Tag
import screenmodel.LoadableScreenModel as BaseScreenModel

class SearchScreenModel : BaseScreenModel() {
    var query: String? = null
    var firstHasMore = false
    var secondHasMore = false
    var shownCount = 0
    var firstExpanded = false
    var secondExpanded = false

    val tags: ObservableTagList<Tag> = ObservableTagList.empty()
    val isTagsEmpty
        get() = !tags.canGetMore()

    fun reset() {
        tags.clear()
        firstHasMore = false
        secondHasMore = false
        shownCount = 0
        firstExpanded = false
        secondExpanded = false
    }

    fun updateFollowing(tag: Tag, isFollowing: Boolean) {
        // Replaces the matching tag with a copy whose isSubscribed has changed; a tag that is not
        // in the list is ignored.
        tags.indexOfFirstMatch { it.id == tag.id }?.let {
            tags[it] = tags[it].copy(isSubscribed = isFollowing)
        }
    }

    /**
     * The list's footer offers the next page only while the server holds more boards.
     */
    fun updatePaginationState(complete: Boolean) = updateCanLoadMore(!complete)
}
