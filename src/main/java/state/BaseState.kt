package state

import ru.surfstudio.android.easyadapter.pagination.PaginationState
import screen.BaseScreenModel

/**
 * Base of the screen models (states) that presenters hand to their views: the screen's load
 * state and, for a paged list, the state of its footer.
 */
open class BaseState : BaseScreenModel() {

    var paginationState: PaginationState = PaginationState.COMPLETE

    /**
     * The footer asks for the next page while more can be loaded, and shows nothing once all are.
     */
    fun setCanGetMore(canGetMore: Boolean) {
        paginationState = if (canGetMore) PaginationState.READY else PaginationState.COMPLETE
    }

    /**
     * Loading the next page failed: the footer offers a retry.
     */
    fun onLoadError() {
        paginationState = PaginationState.ERROR
    }
}
