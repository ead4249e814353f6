/*
 * Drives the friends screen. At construction the list model is seeded from the route's item.
 * onLoad renders that cached state, then marks friends seen and broadcasts a feed refresh.
 * refreshFriends fetches fresh friend info, and whether a cached response exists decides both the
 * loading state shown and how errors render. The remaining methods navigate to profiles, the
 * referral help tab and the share screen.
 */
package app.friends2

import android.app.Activity
import android.content.Context
import app.feed2.RefreshFeedEvent as RefreshEvent
import app.feedback2.UiNotifier
import app.friends.Friend
import app.friends.FriendsInfo
import app.media.concat
import app.nav.ItemScreen
import app.nav.ProfileRoute
import app.nav.ShareScreen as ShareRoute
import app.nav2.MainTab
import app.navigation4.MainRoute
import app.tokens.TokenProvider
import app.urls.Urls
import `is`.mdk.app.f_friend.FriendsActivityView
import refresh.RefreshState as ViewState
import navigation.ActivityNavigator
import friends.FriendsViewModel
import app.events3.RxBus
import io.reactivex.disposables.Disposables
import tabs.TabParams as TabRoute
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import strings.StringsProvider
import format.ColorRes as TelbeRoPresenter

/**
 * Презентер экрана друзей
 */
class FriendsPresenter(
    route: ItemScreen,
    basePresenterDependency: BasePresenterDependency,
    private val stringsProvider: StringsProvider,
    private val friendsInteractor: FriendsViewModel,
    private val activityNavigator: ActivityNavigator,
    private val rxBus: RxBus,
    private val customTabsNavigator: UiNotifier,
) : BasePresenter<FriendsActivityView>(basePresenterDependency) {

    private val listModel: FriendsListModel = FriendsListModel()

    /**
     * Both disposables start disposed, so the first dispose call before a subscription does
     * nothing.
     */
    private var loadDisposable = Disposables.disposed()
    private var shareFriendCoinsDisposable = Disposables.disposed()

    init {
        // Assigning the response also sorts the friends, so the first render already shows an
        // ordered list.
        listModel.response = route.item
    }

    private fun handleErrorResponse() {
        // With nothing cached the screen shows the error; otherwise the cached list is shown as
        // loaded.
        listModel.loadState =
            if (listModel.response == null) TokenProvider.LoadStates.error() else TokenProvider.LoadStates.loaded()
        listModel.refreshState = ViewState.HIDE
        view.render(listModel)
    }

    private fun showFriends(friendsInfo: FriendsInfo) {
        listModel.response = friendsInfo
        listModel.loadState = TokenProvider.LoadStates.loaded()
        listModel.refreshState = ViewState.HIDE
        view.render(listModel)
    }

    private fun loadFriends() {
        // Cancels any earlier mark-seen request so that at most one runs. On success a
        // RefreshEvent goes out on the bus.
        shareFriendCoinsDisposable.dispose()
        shareFriendCoinsDisposable = subscribeIo(
            friendsInteractor.markFriendsSeen(),
            { rxBus.post(RefreshEvent()) },
            { /* ошибку игнорируем */ }
        )
    }

    fun openProfile() {
        // Closes this screen before opening the main route on the profile tab.
        activityNavigator.finish()
        val user = MainRoute(TabRoute(MainTab.PROFILE))
        activityNavigator.navigate(user)
    }

    fun openFriend(friend: Friend) {
        val route = ProfileRoute(friend.id)
        activityNavigator.navigate(route)
    }

    fun openCustomTab() {
        // The view is cast to Context for the call, so nothing is shown unless it is an Activity.
        if (view is Activity) {
            view?.also {
                customTabsNavigator.showCountMessage(
                    it as Context,
                    Urls.referralHelpPath,
                    TelbeRoPresenter.customTabPrimary,
                    TelbeRoPresenter.customTabSecondary,
                    false
                )
            }
        }
    }

    fun refreshFriends() {
        // A cached response stays displayed as loaded while the fetch runs. Only an empty screen
        // shows refreshing.
        listModel.loadState =
            if (listModel.response == null) TokenProvider.LoadStates.refreshing() else TokenProvider.LoadStates.loaded()
        view.render(listModel)

        // Drops any in-flight fetch so an older result cannot overwrite a newer one.
        loadDisposable.dispose()
        loadDisposable = subscribeIoHandleError(
            friendsInteractor.getFriendsInfo(),
            this::showFriends,
            { handleErrorResponse() }
        )
    }

    fun shareFriends() {
        // Nothing happens when there is no response or no promo code.
        listModel.response?.promoCode?.let {
            // Formats the code into the item path and appends the resulting link to the share text
            // after a newline.
            val url = String.format(Urls.itemPath, it)
            val shareText = stringsProvider.getString(R.string.friends_share_text) concat "\n" concat url

            val shareParamsRoute = ShareRoute(shareText)
            activityNavigator.navigate(shareParamsRoute)
        }
    }

    public override fun onLoad(restored: Boolean) {
        view.render(listModel)
        loadFriends()
    }

}
