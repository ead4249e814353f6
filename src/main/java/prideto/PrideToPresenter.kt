/*
 * Drives the favourites screen of a profile. On first load it subscribes to feed type changes and
 * opens a feed fragment for the profile's favourites. Refresh requests are broadcast as a feed
 * refresh event. Feed updates reset the load state and rebind the view model, and each resume
 * reports the screen name to analytics.
 */
package prideto

import analytics2.AnalyticsTracker
import app.events3.RxBus
import app.feed2.RefreshFeedEvent
import app.feed.FeedArgs
import `is`.mdk.app.f_profile.faved.PrideToActivityView
import app.tokens.LoadStates
import navigation.FragmentNavigator
import app.post3.PostFeedPresenter
import app.feed.model.FeedQuery
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class PrideToPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: PrideToRoute,
    private val postsInteractor: PostFeedPresenter,
    private val fragmentNavigator: FragmentNavigator,
    private val rxBus: RxBus,
    private val analyticsService: AnalyticsTracker
): BasePresenter<PrideToActivityView>(basePresenterDependency) {

    private val state = PrideToViewModel(route.userId, route.myProfile)

    override fun onFirstLoad() {
        subscribeToPostUpdates()
        openPostsScreen()
    }

    override fun onLoad(refresh: Boolean) {
        if (refresh) requestRefresh()
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen(state.analyticsName)
    }

    private fun subscribeToPostUpdates() = with(postsInteractor) {
        subscribe(getFeedTypeChanges()) { onPostsUpdated(it) }
    }

    /**
     * The emitted feed source is not read, so any change just clears the load state and rebinds.
     */
    private fun onPostsUpdated(it: FeedQuery.FeedSource) {
        state.loadState = LoadStates.none()
        updateView()
    }

    private fun openPostsScreen() = with(fragmentNavigator) {
        open(FeedArgs(FeedQuery(type = state.profileType, ownerId = state.userId)), false, 0)
    }

    fun requestRefresh() {
        sendRefreshEvent()
    }

    /**
     * Does nothing while no view is attached, because view is read with a safe call.
     */
    private fun updateView() = view?.bindState(state)

    private fun sendRefreshEvent() {
        rxBus.post(RefreshFeedEvent())
    }
}
