package model

import app.loadstate.LoadState
import ru.surfstudio.android.easyadapter.pagination.PaginationState
import screenmodel.LoadableScreenModel

/**
 * Screen model of a paged list of items: the list's load state ([tokenType]) and the state of its
 * loading footer ([paging]).
 */
open class ItemsHolder : LoadableScreenModel() {

    val tokenType: LoadState get() = loadState

    val paging: PaginationState get() = paginationState()

    fun showPaginationError() = markPaginationError()

    fun updatePagination(canGetMore: Boolean) = updateCanLoadMore(canGetMore)
}
