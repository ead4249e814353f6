/*
 * Drives the notifications list. It loads pages from the interactor, merges each page into the
 * screen model, sets the load state and refreshes the view. It also turns notification taps into
 * navigation. The fragment's adapter callbacks land in the public methods here, which map a
 * notification, post or tag id to a route and pass it to the activity navigator. A load error
 * shows a full-screen state only while the list is empty; otherwise the loaded items stay.
 * Analytics records the screen on the first load.
 */
package notifications2

import analytics.AnalyticsScreenTracker
import analytics.PremiumScreen
import app.feedback2.UiNotifier
import app.events3.RxBus
import domain.notification.Notification
import domain.notification.NotificationType
import app.notifications3.NotificationsInteractor
import app.navigation4.MainRoute
import app.nav.UserActivityScreen as ActionRoute
import app.nav.BareActivityRoute
import app.nav.FeedTabRoute
import app.nav.IdActivityRoute
import app.nav.OpenUserEvent
import app.nav.TransitionRoute
import app.nav.WebUrlRoute
import navigation.ActivityNavigator
import paging.ObservableTagList
import io.reactivex.Observable
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import app.tab.TabTypeHolder
import app.nav2.MainTab
import app.tokens.LoadStates as TokenProvider
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.base.app.analytics.source.FeedSource

class NotificationsPresenter(
    basePresenterDependency: BasePresenterDependency,
    activityNavigator: ActivityNavigator,
    rxBus: RxBus,
    private val notificationInteractor: NotificationsInteractor,
    private val analyticsInteractor: AnalyticsScreenTracker,
    private val customTabsNavigator: UiNotifier,
) : notifications.NotificationsPresenter<Notification, ObservableTagList<Notification>, NotificationsScreenModel>(
    basePresenterDependency,
    activityNavigator,
    rxBus
) {

    /**
     * The list, paging flags and load state all live in this model, and notifyView pushes them to
     * the view.
     */
    override val screenModel = NotificationsScreenModel()

    override fun createLoader(page: Int): Observable<ObservableTagList<Notification>> {
        return notificationInteractor.observeNotifications(page)
    }

    /**
     * An error shown over existing items would hide them, so once anything is loaded the error
     * token is cleared instead and the list's footer offers a retry.
     */
    override fun onLoadError(throwable: Throwable) {
        // Full-screen error state only while nothing has been loaded yet
        screenModel.loadState = (
            if (screenModel.isEmpty2) {
                if (throwable is NoInternetException) {
                    TokenProvider.noInternet()
                } else {
                    TokenProvider.error()
                }
            } else {
                TokenProvider.none().also { screenModel.notifyError() }
            }
        )

        notifyView()
    }

    override fun onSelectionChanged(event: TabTypeHolder) {
        super.onSelectionChanged(event)
        // Switching tabs reloads the list only when the model reports it has loaded. Because this
        // model starts with isLoaded set to true, a tab switch reloads right away.
        refreshData()
    }

    override fun refreshData() {
        if (screenModel.isLoaded) loadNotifications()
    }

    override fun onLoadSuccess(notifications: ObservableTagList<Notification>) {
        screenModel.loadState = TokenProvider.none()

        // The first page replaces the empty starting list. Later pages are merged into the
        // existing ObservableTagList, so items must hold that type for the cast to work.
        if (screenModel.items.isEmpty()) {
            screenModel.items = notifications
        } else {
            val newModel = (screenModel.items as ObservableTagList<Notification>).merge(notifications)
            screenModel.items = newModel
        }
        // This must run after items is updated, because canLoadMore reads the offset and total
        // count of the list just stored.
        screenModel.hasNextPage = screenModel.canLoadMore()
        notifyView()
    }

    fun handleNotification(notification: Notification) {
        // Promo notifications open their post, and board notifications open that board's feed.
        // Most other types open a fixed screen, and any type not listed here does nothing on tap.
        when (notification.type) {
            NotificationType.PROMO_STARTED,
            NotificationType.PROMO_ENDED,
            NotificationType.PROMO_REJECTED -> openPost(notification.postId)

            NotificationType.VOTES_RESTORED -> activityNavigator.navigate(MainRoute.createDefault())

            NotificationType.TOP_PLACE_TAKEN -> activityNavigator.navigate(
                OpenUserEvent(showAll = false)
            )

            NotificationType.INCOME_TOKEN_TRANSFER -> activityNavigator.navigate(BareActivityRoute())

            NotificationType.REGISTRATION_NOTIFICATION -> activityNavigator.navigate(ActionRoute.createDetailed())

            NotificationType.USER_FOLLOW -> activityNavigator.navigate(BareActivityRoute())

            NotificationType.TOKENS_100 -> activityNavigator.navigate(BareActivityRoute())

            NotificationType.WEB_LINK -> activityNavigator.navigate(
                WebUrlRoute(notification.previewUrl)
            )

            NotificationType.ACTIVITY_BOOSTS -> activityNavigator.navigate(ActionRoute.createDefault())

            NotificationType.WITHDRAWAL_REQUEST -> activityNavigator.navigate(IdActivityRoute())

            NotificationType.BOARD_ADMIN_CHANGE -> navigateToNotificationSource(
                notification.tagId,
                true
            )

            NotificationType.BOARD_ADMIN_CANDIDATE_REMOVED,
            NotificationType.MDK_TAG_NOTIFICATION -> navigateToNotificationSource(
                notification.tagId,
                false
            )

            else -> {}
        }
    }

    /**
     * Analytics records the screen after the base first-load handling has run.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        analyticsInteractor.trackScreen(PremiumScreen)
    }

    fun sendTokens(postId: Long, authorId: Long) {
        activityNavigator.navigate(TransitionRoute(postId, authorId, FeedSource.NOTIFICATIONS))
    }

    /**
     * isModerator sets both the position and the highlight. True, used only for
     * BOARD_ADMIN_CHANGE, gives position 2 highlighted; false gives position 0 without highlight.
     */
    private fun navigateToNotificationSource(tagId: Long, isModerator: Boolean) {
        activityNavigator.navigate(FeedTabRoute(
            MainTab.NOTIFICATION,
            tagId,
            EntrySource.MY_NOTIFICATIONS,
            position = if (isModerator) 2 else 0,
            highlighted = isModerator
        ))
    }

    fun openUrl(url: String) {
        customTabsNavigator.showMessage(view.requireContext(), url, true)
    }
}
