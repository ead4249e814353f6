/*
 * Shared presenter for feed screens. On first load it listens on the event bus for content-source
 * events and profile updates. On each resume it reports the feed type to analytics and may
 * schedule the notification tip dialog. It mutates the subclass-owned state: refresh() marks it
 * REFRESHING and posts a refresh event, and a later batch of feed events resets it to HIDE and
 * re-renders. The requested and handled flags on the state decide whether the tip is shown again.
 */
package app.mvp

import analyticsevents.PushSource
import app.feed.model.FeedType
import app.feed2.ContentSourceWrapper
import app.feed2.ProfileUpdatedEvent
import app.feed2.RefreshFeedEvent
import app.media.ConnectivityChecker
import app.notification.tip2.NotificationTipDialogArgs
import app.profile.UserProfileViewModel
import analytics2.AnalyticsTracker
import app.events3.RxBus
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import dialognavigation.DialogNavigator
import refresh.RefreshState
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import util.EMPTY_STRING
import java.util.concurrent.TimeUnit

abstract class ScreenPresenter<V : BaseScreenFragment<SM>, SM : ScreenState>(
    basePresenterDependency: BasePresenterDependency,
    protected val rxBus: RxBus,
    private val userProfileInteractor: UserProfileViewModel,
    private val analyticsService: AnalyticsTracker,
    private val notificationPermissionChecker: ConnectivityChecker,
    private val dialogNavigator: DialogNavigator
) : BasePresenter<V>(basePresenterDependency) {

    abstract val state: SM

    private var feedSubscription = Disposables.empty()
    private var tipSubscription = Disposables.empty()
    private var profileSubscription = Disposables.empty()

    override fun onFirstLoad() {
        subscribeToFeeds()
        subscribeToProfileUpdates()
    }

    override fun onResume() {
        super.onResume()
        sendFeedTypeAnalytics()
        showTipIfNeeded()
    }

    private fun subscribeToTipTimer() {
        // Disposing the previous timer first keeps at most one tip dialog pending, for example
        // when two resumes happen within 1500 ms.
        tipSubscription.dispose()
        tipSubscription = subscribe(Single.timer(NOTIFICATION_TYPE_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
            dialogNavigator.showDialog(
                NotificationTipDialogArgs(
                    state.filter,
                    PushSource.START
                )
            )
            userProfileInteractor.markNotificationTipShown()
        }
    }

    // Events without a feed type are let through as well
    private fun hasFeedType(event: ContentSourceWrapper): Boolean {
        // Only events whose feed type is exactly UNDEFINED are dropped.
        return (event.contentSource?.type?.feedType ?: false) != FeedType.UNDEFINED
    }

    private fun subscribeToFeeds() {
        feedSubscription = subscribe(
            rxBus.observe(ContentSourceWrapper::class.java)
                .filter { hasFeedType(it) }
                .buffer(state.selectedTab)
        ) {
            if (state.refreshState == RefreshState.REFRESHING) {
                state.refreshState = RefreshState.HIDE
                renderState()
            }
        }
    }

    private fun subscribeToProfileUpdates() {
        profileSubscription = subscribe(rxBus.observe(ProfileUpdatedEvent::class.java)) {
            state.requested = true
            // Disposing inside the callback makes this one-shot, so only the first profile update
            // sets requested.
            profileSubscription.dispose()
        }
    }

    private fun showTipIfNeeded() {
        // If the tip was shown before, it is rescheduled only while the state is pending. Clearing
        // requested afterwards stops repeats until requested is set again.
        if (!notificationPermissionChecker.isConnected() && userProfileInteractor.isNotificationTipShown()) {
            if (userProfileInteractor.wasNotificationTipShown()) {
                if (state.isPending) {
                    subscribeToTipTimer()
                    state.handled = true
                    state.requested = false
                }
            } else {
                subscribeToTipTimer()
                state.handled = true
                userProfileInteractor.setNotificationTipEnabled(true)
            }
        }
    }

    protected fun renderState() = view?.render(state)

    fun refresh() {
        state.refreshState = RefreshState.REFRESHING
        rxBus.post(RefreshFeedEvent())
    }

    protected fun sendFeedTypeAnalytics() {
        analyticsService.trackScreen(
            when (state.feedSettings.feedType) {
                FeedType.HOT -> "feed_hot"
                FeedType.NEW -> "feed_new"
                FeedType.TOP -> "feed_top"
                else -> EMPTY_STRING
            }
        )
    }

    private companion object {
        private const val NOTIFICATION_TYPE_TIMEOUT_MS = 1500L
    }
}
