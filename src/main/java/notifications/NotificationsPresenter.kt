/*
 * Base presenter that loads pages of notifications and reacts to bus events. loadNotifications
 * cancels any running load and shows a loading state if the list is empty. It then runs the
 * subclass's loader through subscribeIoHandleError, handing results and errors to subclass hooks.
 * onFirstLoad subscribes to tab refresh, tab type and tab selection events. onResume calls
 * refreshData on every resume.
 */
package notifications

import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.base.app.analytics.source.FeedSource
import paging.ObservableTagList
import app.feed2.FeedEvent as FeedRefreshEvent
import app.feed2.TabSelection
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.tokens.LoadStates as TokenProvider
import app.nav2.MainTab
import navigation.ActivityNavigator
import paging.PagedList
import app.nav.FeedTabRoute
import app.nav.ProfileRoute
import app.nav.TransitionRoute
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.events3.RxBus
import tabs.TabRefreshEvent
import app.tab.TabTypeHolder

abstract class NotificationsPresenter<N, L : List<N>, SM : NotificationsScreenModel<N, L>>(
    dependency: BasePresenterDependency,
    protected val activityNavigator: ActivityNavigator,
    private val rxBus: RxBus
) : BasePresenter<BaseNotificationsFragment<N, L, SM>>(dependency) {

    abstract val screenModel: SM
    /**
     * Starts disposed, so the first dispose in loadNotifications has no effect.
     */
    private var subscription: Disposable = Disposables.disposed()

    protected abstract fun onLoadError(t: Throwable)
    abstract fun createLoader(page: Int): Observable<L>
    abstract fun onLoadSuccess(result: L)
    abstract fun refreshData()

    /**
     * Limited to an empty list, so loading a later page does not replace shown items with a
     * loading state.
     */
    private fun ensureLoadingState() {
        if (screenModel.items.isEmpty()) {
            screenModel.loadState = TokenProvider.loading()
            notifyView()
        }
    }

    private fun subscribeToRefresh() {
        subscribe(rxBus.observe(TabRefreshEvent::class.java)) { onRefreshRequested() }
    }

    private fun subscribeToSelection() {
        subscribe(rxBus.observe(TabTypeHolder::class.java), ::onSelectionChanged)
    }

    private fun subscribeToPostEvents() {
        subscribe(
            rxBus.observe(TabSelection::class.java)
                .filter { it.tabType == MainTab.NOTIFICATION }
        ) { view?.scrollToTop() }
    }

    protected fun sendRefreshEvent() {
        rxBus.post(FeedRefreshEvent())
    }

    protected open fun onRefreshRequested() = refreshData()

    /**
     * isLoaded becomes true only when the event's tab type equals this model's tab.
     */
    protected open fun onSelectionChanged(event: TabTypeHolder) {
        screenModel.isLoaded = screenModel.tab == event.tabType
    }

    /**
     * Items must be an ObservableTagList or a PagedList; any other list type fails the cast.
     */
    fun reload() {
        // The next page comes from whichever list type currently holds the items
        loadNotifications(
            if (screenModel.items is ObservableTagList<*>) {
                (screenModel.items as ObservableTagList<*>).nextOffset
            } else {
                (screenModel.items as PagedList<*>).nextPage()
            }
        )
    }

    /**
     * Disposing first means only the latest request delivers a result.
     */
    fun loadNotifications(page: Int = 0) {
        subscription.dispose()
        ensureLoadingState()
        // doFinally runs after success, error or disposal, so even a load cancelled by a newer
        // request posts a refresh event.
        subscription = subscribeIoHandleError(
            createLoader(page).doFinally { sendRefreshEvent() },
            ::onLoadSuccess,
            ::onLoadError
        )
    }

    fun openBoard(id: Long, postSourceType: EntrySource = EntrySource.MY_NOTIFICATIONS) {
        activityNavigator.navigate(FeedTabRoute(MainTab.NOTIFICATION, id, postSourceType))
    }

    fun openPost(id: Long, postSourceType: FeedSource = FeedSource.NOTIFICATIONS) {
        activityNavigator.navigate(TransitionRoute(id, source = postSourceType))
    }

    fun openUserProfile(id: Long) {
        activityNavigator.navigate(ProfileRoute(id))
    }

    protected fun notifyView() = view?.render(screenModel)

    /**
     * Subscriptions are made once, on first load; refreshData runs again on each resume.
     */
    override fun onFirstLoad() {
        subscribeToPostEvents()
        subscribeToRefresh()
        subscribeToSelection()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }
}
