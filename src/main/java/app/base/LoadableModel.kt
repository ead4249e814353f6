package app.base

import app.loadstate.LoadState
import ru.surfstudio.android.easyadapter.pagination.PaginationState
import screen.BaseScreenModel

/**
 * Screen model with a load state and a flag telling whether the list has another page to load.
 */
open class LoadableModel : BaseScreenModel() {

    var hasMore: Boolean = false

    /**
     * The load state the screen renders.
     */
    val token: LoadState get() = loadState

    /**
     * The list footer's state: ready to load the next page while one remains.
     */
    val loadMore: PaginationState get() = if (hasMore) PaginationState.READY else PaginationState.COMPLETE

    fun setState(state: LoadState) {
        loadState = state
    }
}
