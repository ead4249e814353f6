package notifications

import app.feedtab.FeedTab
import ru.surfstudio.android.easyadapter.pagination.PaginationState
import screen.BaseScreenModel

abstract class NotificationsScreenModel<N, L : List<N>> : BaseScreenModel() {
    abstract val items: List<N>
    abstract val tab: FeedTab

    open var isLoaded = false

    /**
     * True whenever items holds no entries.
     */
    val isEmpty2: Boolean get() = items.isEmpty()

    /**
     * State of the list's footer: READY while more pages can be loaded, ERROR after a page failed
     * to load.
     */
    var paginationState: PaginationState = PaginationState.COMPLETE

    var hasNextPage: Boolean
        get() = paginationState == PaginationState.READY
        set(value) {
            paginationState = if (value) PaginationState.READY else PaginationState.COMPLETE
        }

    /**
     * A later page failed while items are shown: the footer offers a retry.
     */
    fun notifyError() {
        paginationState = PaginationState.ERROR
    }
}
