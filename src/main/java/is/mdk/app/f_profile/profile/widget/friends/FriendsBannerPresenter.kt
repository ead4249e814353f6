/*
 * Loads friends info for the profile friends banner, stores it in a FriendsBannerState and asks
 * the view to redraw. onFirstLoad starts the first load and subscribes to two streams, and each
 * emission on either stream starts a full reload. The loads share one subscription field. Each
 * load disposes the previous subscription before starting a new one, so only the latest request
 * can deliver data to the model.
 */
package `is`.mdk.app.f_profile.profile.widget.friends

import app.events3.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.feed2.FeedEvent
import app.friends.FriendsInfo
import friends.FriendsViewModel
import `is`.mdk.app.f_profile.profile.widget.base.ProfileWidgetPresenter
import app.tokens.LoadStates
import navigation.ActivityNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.events.FriendsSeenEvent as SeenEvent

class FriendsBannerPresenter
    (
    basePresenterDependency: BasePresenterDependency,
    rxBus: RxBus,
    private val friendsInteractor: FriendsViewModel,
    private val activityNavigator: ActivityNavigator
) : ProfileWidgetPresenter<FriendsBannerState, FriendsBannerWidgetView>(basePresenterDependency, rxBus) {


    private val state: FriendsBannerState = FriendsBannerState()
    // Starting from an already-disposed Disposable lets the first loadFriends call dispose()
    // without a null check.
    private var subscription: Disposable = Disposables.disposed()

    override val model: FriendsBannerState
        get() = state

    override fun onFirstLoad() {
        super.onFirstLoad()
        loadFriends()
        observeFriendsChanges()
        observeFriendEvents()
    }

    // Goes through the same path as the first load, so it also cancels any load still in flight.
    override fun reload() {
        loadFriends()
    }

    private fun loadFriends() {
        setLoadingState()
        // Without this, an earlier, slower response could arrive after a newer one and overwrite
        // the model with stale data.
        subscription.dispose()
        subscription = subscribeIoHandleError(
            friendsInteractor.getFriendsInfo(),
            { this.onFriendsLoaded(it) },
            { this.handleError(it) }
        )
    }

    private fun onFriendsLoaded(friends: FriendsInfo) {
        // The loading state is cleared and the data stored before updateView, so the redraw sees a
        // finished state with its data.
        model.setLoadState(LoadStates.none())
        model.setFriendsData(friends)
        updateView()
    }

    // Reloads the banner whenever a feed event arrives on the bus
    private fun observeFriendEvents() {
        subscribeTakeLastFrozen(getRxBus().observe(FeedEvent::class.java), this::onFriendEvent)
    }

    // The event payload is ignored, and any FeedEvent causes a full reload.
    private fun onFriendEvent(friendsEvent: FeedEvent) {
        loadFriends()
    }

    // Reloads the banner whenever the interactor reports seen friends
    private fun observeFriendsChanges() {
        subscribeTakeLastFrozen(friendsInteractor.friendsSeenStream) { this.onFriendsUpdated(it) }
    }

    // The SeenEvent contents are not read, and the banner simply refetches.
    private fun onFriendsUpdated(seenEvent: SeenEvent) {
        loadFriends()
    }
}
