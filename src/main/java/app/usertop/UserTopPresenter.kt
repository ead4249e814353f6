/*
 * Drives the user leaderboard screen: it holds a UserTopState, fills it from a load or from the
 * route, and renders it after each change. A successful load replaces the board, starts a
 * one-second countdown and hides the refresh indicator; a failure only updates the load and
 * refresh state. Scroll events become a flag for whether the user's own row is on screen, and that
 * flag drives the view's loading indicator. Each subscription is disposed before it is replaced,
 * so at most one load, scroll and tick stream run at a time.
 */
package app.usertop

import analytics.AnalyticsScreenTracker
import analytics.SettingsScreen
import app.explore.TopUsersInfo
import app.explore.TopUsersInfoBundle
import app.nav.OpenUserEvent
import app.nav.ProfileRoute
import app.profile.UserProfileViewModel
import app.session.SessionManager
import app.tokens.LoadStates
import app.view.TapTimer
import `is`.mdk.app.f_leaderboard.UserTopActivityView
import refresh.RefreshState as ScreenState
import navigation.ActivityNavigator
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import java.util.concurrent.TimeUnit

class UserTopPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: OpenUserEvent,
    private val activityNavigator: ActivityNavigator,
    private val userProfileInteractor: UserProfileViewModel,
    private val analyticsInteractor: AnalyticsScreenTracker,
    private val sessionChangedInteractor: SessionManager
) : BasePresenter<UserTopActivityView>(basePresenterDependency) {

    private val userTopState = UserTopState(route.topUsersInfo, route.showAll)

    /**
     * These start disposed, so the dispose call made before each replacement is harmless the first
     * time.
     */
    private var loadSubscription = Disposables.disposed()
    private var scrollSubscription = Disposables.disposed()
    private var tickSubscription = Disposables.disposed()

    private fun showErrorState() {
        // An empty board shows the error state. When data is already shown, the list stays and
        // only the load state resets.
        userTopState.loadState = if (userTopState.isLoading) LoadStates.error() else LoadStates.normal()
        userTopState.setScreenState(ScreenState.HIDE)
        updateView()
    }

    private fun onUserTopLoaded(userTop: TopUsersInfoBundle) {
        // Outside compact mode the previous board becomes the current one, falling back to an
        // empty TopUsersInfo when there is none.
        val topUserInfo = if (!userTopState.isCompactMode) {
            userTop.copy(currentTop = userTop.previousTop ?: TopUsersInfo())
        } else {
            userTop
        }
        userTopState.setUserTop(topUserInfo)
        // Runs after setUserTop, so the countdown sees the remaining time derived from the new
        // timeToReset.
        startCountdown()
        userTopState.loadState = LoadStates.normal()
        userTopState.setScreenState(ScreenState.HIDE)
        updateView()
    }

    private fun loadUserTop() {
        loadSubscription.dispose()
        loadSubscription = subscribeIoHandleError(
            userProfileInteractor.getUserTop(),
            ::onLoadSuccess,
            ::onLoadError
        )
    }

    private fun onLoadSuccess(userTop: TopUsersInfoBundle) {
        onUserTopLoaded(userTop)
    }

    private fun onLoadError(it: Throwable) {
        showErrorState()
    }

    private fun isItemVisible(event: RecyclerViewScrollEvent): Boolean {
        val manager = event.view.layoutManager as LinearLayoutManager
        val firstPos = manager.findFirstVisibleItemPosition()
        val lastPos = manager.findLastVisibleItemPosition()
        // A null position means the user is not in the list, which counts as not visible.
        val userPos = userTopState.getSelfPosition() ?: return false
        return firstPos <= userPos && userPos <= lastPos
    }

    private fun onScrollVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            getView().hideLoading()
        } else {
            getView().showLoading()
        }
    }

    private fun updateView() {
        view?.render(userTopState)
    }

    private fun startCountdown() {
        // The ticker starts only when at least one whole minute remains; 59000 ms gives 0 minutes
        // and no ticker.
        if (userTopState.remainingMinutes > 0L) {
            tickSubscription.dispose()
            tickSubscription = subscribeIo(
                Observable.interval(1L, TimeUnit.SECONDS)
                    .takeWhile(::isCurrentTick),
                { tick -> onTick(1L, tick) },
                ::onTickError
            )
        }
    }

    private fun isCurrentTick(currentTick: Long): Boolean {
        // Lets ticks through while time remains; the ticker completes once it runs out.
        return userTopState.remainingMillis > 0L
    }

    private fun onTick(seconds: Long, tick: Long) {
        // Each tick removes 1000 ms. Starting from 3500 ms, four ticks pass and leave -500, and
        // the fifth check ends the stream.
        userTopState.remainingMillis = userTopState.remainingMillis - TimeUnit.SECONDS.toMillis(seconds)
        updateView()
    }

    private fun onTickError(error: Throwable) {
        // tick errors are ignored
    }

    fun scrollToMyPosition() {
        if (userTopState.hasPoints()) {
            val myListPosition = userTopState.getSelfPosition()
            if (myListPosition != null) {
                getView().scrollToPosition(myListPosition)
            }
        }
    }

    fun subscribeScroll(scrollObservable: Observable<RecyclerViewScrollEvent>) {
        // Logged-out users get no scroll tracking.
        if (sessionChangedInteractor.isLoggedIn()) {
            scrollSubscription.dispose()
            scrollSubscription = subscribe(scrollObservable
                .map(::isItemVisible)
                .distinctUntilChanged(), ::onScrollVisibilityChanged)
        }
    }

    fun openUserProfile() {
        // Only the compact view opens the full board. It passes a bundle built from the previous
        // board, or an empty one, with showAll false, so the opened screen runs in non-compact
        // mode.
        if (userTopState.isCompactMode) {
            val copiedUserTop = userTopState.copyWithSelf()
            activityNavigator.open(OpenUserEvent(copiedUserTop, false))
        }
    }

    fun openUserDetail(userId: Long, showFeed: Boolean) {
        activityNavigator.open(ProfileRoute(userId, thirdFlag = showFeed))
    }

    fun refresh() {
        // With an empty board the load state shows loading; otherwise the refresh state switches
        // to REFRESHING over the existing list.
        if (userTopState.isLoading) {
            userTopState.loadState = LoadStates.loading()
        } else {
            userTopState.setScreenState(ScreenState.REFRESHING)
        }
        updateView()
        loadUserTop()
    }

    override fun onFirstLoad() {
        if (userTopState.isCompactMode) {
            analyticsInteractor.trackScreen(SettingsScreen)
            // Setting the same bundle again recomputes remaining time from timeToReset before the
            // countdown starts.
            userTopState.setUserTop(userTopState.getUserTop())
            startCountdown()
        }
    }

    override fun onLoad(refreshing: Boolean) {
        // Loads only when the board is empty; otherwise it just renders the existing state.
        if (userTopState.isLoading) {
            refresh()
        } else {
            updateView()
        }
    }

    override fun onStart() {
        TapTimer.markNow()
    }
}
