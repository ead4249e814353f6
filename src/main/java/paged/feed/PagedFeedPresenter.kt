/*
 * Owns PagedFeedViewState, fills it from the view and the user profile, and pushes it to the view
 * through renderState. onLoad reads the home and popular content choices and renders. Then, for
 * logged-in users, it picks the starting page from the followed tag count. The view sends pager
 * heights through observeFeedSize, and only the first value is kept. Page selections update the
 * page type and post tab visibility and analytics, but a guest who selects page 0 is sent back to
 * POPULAR and shown a dialog.
 */
package paged.feed

import app.feed2.FeedTab
import app.feed2.TabVisibility
import app.media.ConnectivityChecker
import app.mvp.ScreenPresenter
import app.nav.FragmentRoute
import app.post3.PostFeedPresenter
import app.profile.UserProfileViewModel
import app.session.SessionManager
import analytics2.AnalyticsTracker
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import dialognavigation.DialogNavigator
import app.events3.RxBus
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class PagedFeedPresenter(
    private val postInteractor: PostFeedPresenter,
    private val userProfileInteractor: UserProfileViewModel,
    private val sessionChangedInteractor: SessionManager,
    basePresenterDependency: BasePresenterDependency,
    analyticsService: AnalyticsTracker,
    rxBus: RxBus,
    notificationPermissionChecker: ConnectivityChecker,
    private val dialogNavigator: DialogNavigator
) : ScreenPresenter<PagedFeedFragmentView, PagedFeedViewState>(
    basePresenterDependency,
    rxBus,
    userProfileInteractor,
    analyticsService,
    notificationPermissionChecker,
    dialogNavigator
) {

    /**
     * Both start already disposed, so the first dispose call and the isDisposableActive check do
     * nothing.
     */
    private var feedTypeSubscription: Disposable = Disposables.disposed()
    private var feedSizeSubscription: Disposable = Disposables.disposed()
    /**
     * Login status is read once here to choose the initial page type.
     */
    private val viewState = PagedFeedViewState(sessionChangedInteractor.isLoggedIn())

    override val state: PagedFeedViewState
        get() = viewState

    override fun onLoad(isLaunchedAfterRestoredState: Boolean) {
        super.onLoad(isLaunchedAfterRestoredState)
        state.homeContent = postInteractor.parseFeedSelection(POST_HOME)
        state.popularContent = postInteractor.parseFeedSelection(POST_POPULAR)

        renderState()

        subscribeFeedType()
    }

    fun observeFeedSize(feedSizeObservable: Observable<Int>) {
        // Replaces any earlier height stream so that only one subscription is live.
        feedSizeSubscription.dispose()
        feedSizeSubscription = subscribe(feedSizeObservable, ::applyFeedSize)
    }

    private fun applyFeedSize(feedSize: Int) {
        // Disposing on the first value keeps that height only; later layout passes do not change
        // feedSize.
        feedSizeSubscription.dispose()
        state.feedSize = feedSize

        renderState()
    }

    fun onPageSelected(position: Int) {
        // Guests cannot stay on HOME at position 0. The state and pager are forced to POPULAR and
        // a dialog is shown, with no analytics sent.
        if (!sessionChangedInteractor.isLoggedIn() && position == 0) {
            state.pageType = FeedPageType.POPULAR
            view.selectPageType(state.pageType)
            this.dialogNavigator.showDialog(FragmentRoute())
            return
        }

        // A position that matches no enum id is ignored and leaves the state unchanged.
        val findById = FeedPageType.findById(position) ?: return
        state.pageType = findById
        sendMainFeedOpened()
        sendFeedTypeAnalytics()
    }

    private fun sendMainFeedOpened() {
        rxBus.post(
            TabVisibility(
                state.feedSettings,
                FeedTab.MAIN_FEED
            )
        )
    }

    private fun subscribeFeedType() {
        // Guests keep the POPULAR default set by the state constructor.
        if (!sessionChangedInteractor.isLoggedIn()) return
        if (isDisposableActive(feedTypeSubscription)) {
            feedTypeSubscription.dispose()
        }

        feedTypeSubscription = subscribeIoHandleError(
            userProfileInteractor.fetchFollowedTagsCount(),
            ::applyFeedType,
            ::onFeedTypeError
        )
    }

    private fun applyFeedType(followedTagsCount: Int?) {
        // For example, a count of 0 gives POPULAR, while 5 or null gives HOME.
        state.pageType = when (followedTagsCount) {
            0 -> FeedPageType.POPULAR
            else -> FeedPageType.HOME
        }
        renderState()
    }

    private fun onFeedTypeError(
        @Suppress(names = ["UNUSED_PARAMETER"]) error: Throwable
    ) {
        // On failure the page type stays as it was, but the view is still rendered.
        renderState()
    }

    companion object {
        private const val POST_HOME = "FEED_HOME"
        private const val POST_POPULAR = "FEED_POPULAR"
    }
}
