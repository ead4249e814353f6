/*
 * Loads notifications for followed users page by page, merges each page into the screen's
 * PagedList and reports to the interactor which posts have been seen. Notifications that arrive
 * before the screen is loaded are queued in the state and marked seen only when the tab is next
 * selected. Seen-mark requests are held in compositeDisposable, so a refresh or onDestroy cancels
 * any that are still pending. A completed request sends a refresh event.
 */
package app.following.notifications

import navigation.ActivityNavigator
import analytics2.AnalyticsTracker
import app.notifications3.NotificationsInteractor
import app.tab.TabTypeHolder
import io.reactivex.disposables.CompositeDisposable
import app.tokens.LoadStates
import io.reactivex.Observable
import followed.FollowedNotification as NotificationWithTime
import notifications.NotificationsPresenter
import paging.PagedList
import app.events3.RxBus
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException

class FollowingNotificationPresenter(
    basePresenterDependency: BasePresenterDependency,
    activityNavigator: ActivityNavigator,
    rxBus: RxBus,
    private val notificationInteractor: NotificationsInteractor,
    private val analyticsService: AnalyticsTracker
) : NotificationsPresenter<NotificationWithTime, List<NotificationWithTime>, NotificationsState>(basePresenterDependency, activityNavigator, rxBus) {

    private val notificationsState = NotificationsState()
    /**
     * Holds only the seen-mark subscriptions; page loads are never added to it.
     */
    private var compositeDisposable = CompositeDisposable()

    override fun createLoader(page: Int): Observable<List<NotificationWithTime>> {
        // onLoadSuccess later requires each emitted page to be a PagedList.
        return notificationInteractor.observeFollowedNotifications(page).map { it as List<NotificationWithTime> }
    }

    override fun onRefreshRequested() {
        refreshData()
    }

    override fun refreshData() {
        compositeDisposable.clear()

        // Only an empty list resets hasNextPage. A refresh over loaded items keeps the old value
        // until onLoadSuccess recomputes it from canLoadMore.
        if (screenModel.items.isEmpty()) {
            screenModel.hasNextPage = false
        }

        loadNotifications()
    }

    /**
     * Both the state's items and the loaded page must be PagedList instances, or these casts throw
     * ClassCastException.
     */
    override fun onLoadSuccess(notifications: List<NotificationWithTime>) {
        val items = screenModel.items as PagedList<NotificationWithTime>
        screenModel.loadState = LoadStates.none()

        val loaded = notifications as PagedList<NotificationWithTime>
        items.mergeFrom(loaded)
        screenModel.hasNextPage = items.canLoadMore()

        notifyView()

        // An empty page still updates the list and hasNextPage, but it queues and marks nothing.
        if (notifications.isNotEmpty()) {
            if (screenModel.isLoaded) {
                markNotificationsSeen(loaded)
            } else {
                // отметить просмотренными при выборе вкладки
                screenModel.notificationsWithTime.addAll(notifications)
            }
        }
    }

    private fun markNotificationsSeen(notificationsWithTime: PagedList<NotificationWithTime>) {
        val postSeenRequests = notificationsState.buildPostSeenRequests(notificationsWithTime)

        // Skips the interactor call when no notification has a visible post.
        if (postSeenRequests.isNotEmpty()) {
            compositeDisposable.add(
                subscribeIoHandleError(notificationInteractor.markNotificationsSeen(postSeenRequests)) {
                    sendRefreshEvent()
                }
            )
        }
    }

    override fun onSelectionChanged(event: TabTypeHolder) {
        super.onSelectionChanged(event)

        // The screen is tracked only once it is loaded.
        if (screenModel.isLoaded) {
            trackFollowingOpened()
        }

        // The requests are built into a new list before clear runs, so clearing the queue does not
        // empty them. A later selection with an empty queue sends nothing.
        markNotificationsSeen(screenModel.notificationsWithTime)
        screenModel.notificationsWithTime.clear()
    }

    private fun trackFollowingOpened() {
        analyticsService.trackScreen("following_notifications")
    }

    override fun onLoadError(throwable: Throwable) {
        val model = screenModel
        // With an empty list, the whole screen shows a no-internet or a generic error state. With
        // a loaded list, the items stay visible and the error is only signalled through
        // notifyError.
        if (model.items.isEmpty()) {
            model.loadState = if (throwable is NoInternetException) LoadStates.noInternet() else LoadStates.error()
        } else {
            model.loadState = LoadStates.none()
            model.notifyError()
        }
        notifyView()
    }

    override val screenModel: NotificationsState get() = notificationsState

    override fun onDestroy() {
        // Cancels pending seen-marks before the base presenter tears down.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
