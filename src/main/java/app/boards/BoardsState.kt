/*
 * Paged owned and moderated tag lists for one user. Only the owned list decides whether more pages
 * exist.
 */
package app.boards

import `is`.mdk.app.domain.tag.Tag
import paging.ObservableTagList as DataList
import state.BaseState

class BoardsState(
    val userId: Long = 0L,
    var owned: DataList<Tag> = DataList.empty(),
    var moderated: DataList<Tag> = DataList.empty(),
) : BaseState() {
    val pageSize = 20
    fun hasOwnedMore(): Boolean = owned.canGetMore()
    /**
     * Empty only when both lists are empty.
     */
    val isEmpty: Boolean get() = owned.isEmpty() && moderated.isEmpty()
}
