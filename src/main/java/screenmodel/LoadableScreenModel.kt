package screenmodel

import app.loadstate.LoadState
import ru.surfstudio.android.easyadapter.pagination.PaginationState
import screen.BaseScreenModel

/**
 * Screen model of a paged list: its load state plus the state of the list's loading footer.
 */
open class LoadableScreenModel : BaseScreenModel() {

    private var paginationState: PaginationState = PaginationState.COMPLETE

    fun updateLoadState(state: LoadState) {
        loadState = state
    }

    /**
     * With more to load the footer is ready to ask for the next page; otherwise the list is
     * complete.
     */
    fun updateCanLoadMore(canLoadMore: Boolean) {
        paginationState = if (canLoadMore) PaginationState.READY else PaginationState.COMPLETE
    }

    /**
     * The next page failed: the footer offers to retry.
     */
    fun markPaginationError() {
        paginationState = PaginationState.ERROR
    }

    fun paginationState(): PaginationState = paginationState

    fun setCanGetMore(canGetMore: Boolean) = updateCanLoadMore(canGetMore)

    fun setPaginationError() = markPaginationError()
}
