/*
 * Base fragment for a notifications list, built from a recycler, an empty-state text and a
 * placeholder view. onViewReady sets up, in order, the load-state renderer, the adapter and empty
 * text, and then the retry button. onRender switches between the empty text and the list, turning
 * items into adapter rows through the subclass's toNotificationList. Subclasses supply the
 * presenter and that mapping.
 */
package notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pagination.PaginationAdapter
import app.binding5.PlaceholderRecyclerBinding
import screen.BaseFragment
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.tokens.LoadStates as TokenProvider
import app.ui.placeholder.PlaceholderScreenAdapter
import ru.surfstudio.android.easyadapter.pagination.PaginationState
import app.main.StringIds
import app.view.scrollToTopIfNeeded

abstract class BaseNotificationsFragment<N, L : List<N>, SM : NotificationsScreenModel<N, L>> :
    BaseFragment<SM>() {

    /**
     * The adapter's callback asks the presenter to reload, which loads the next page.
     */
    protected open val adapter: PaginationAdapter = PaginationAdapter { notificationsPresenter().reload() }
    private var binding: PlaceholderRecyclerBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that span the !! throws.
     */
    private val vb get() = binding!!

    abstract fun notificationsPresenter(): NotificationsPresenter<N, L, SM>

    abstract fun toNotificationList(list: List<N>): ListItemsModel

    override fun providePresenters(): Array<NotificationsPresenter<N, L, SM>> = arrayOf(notificationsPresenter())

    private lateinit var defaultLoadStateRenderer: PlaceholderScreenAdapter
    override fun provideLoadStateRenderer(): PlaceholderScreenAdapter = defaultLoadStateRenderer

    override fun onRender(screenModel: SM) {
        // Does nothing unless the load state equals none; any other state leaves the list and
        // empty text unchanged.
        if (screenModel.loadState != TokenProvider.none()) return
        if (screenModel.items.isEmpty()) {
            showEmptyState()
        } else {
            showNotifications(screenModel.items, screenModel.paginationState)
        }
    }

    open fun scrollToTop() {
        vb.notificationsRv.scrollToTopIfNeeded()
    }

    /**
     * Subclasses may return their own string resource for the empty state.
     */
    protected open fun getEmptyStateText(): Int = StringIds.NOTIFICATIONS_EMPTY_STATE

    protected open fun initRetryButton() {
        // Retry loads from page 0, the default, rather than the next page.
        vb.placeholderView.setButtonLambda { notificationsPresenter().loadNotifications() }
    }

    /**
     * Must run before anything reads provideLoadStateRenderer, since the lateinit field throws
     * until set.
     */
    private fun initLoadStateRenderer() {
        defaultLoadStateRenderer = PlaceholderScreenAdapter(vb.placeholderView)
    }

    protected open fun initViews() {
        // joined when the easyadapter stand-in has it (its footer asks for more pages already): adapter.setLoadMoreEnabled(true)
        vb.notificationsRv.adapter = adapter
        vb.notificationsEmptyStateTv.setText(getEmptyStateText())
    }

    protected open fun showNotificationsList(notifications: ListItemsModel, paginationState: PaginationState) {
        adapter.setItems(notifications, paginationState)
    }

    /**
     * The empty text and the recycler are always toggled together, so exactly one of them is
     * visible.
     */
    private fun showEmptyState() {
        vb.notificationsEmptyStateTv.visibility = View.VISIBLE
        vb.notificationsRv.visibility = View.GONE
    }

    private fun showNotifications(data: List<N>, pagination: PaginationState) {
        vb.notificationsEmptyStateTv.visibility = View.GONE
        vb.notificationsRv.visibility = View.VISIBLE
        showNotificationsList(toNotificationList(data), pagination)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PlaceholderRecyclerBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view hierarchy from being reached through vb.
        binding = null
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        initLoadStateRenderer()
        initViews()
        initRetryButton()
    }
}
