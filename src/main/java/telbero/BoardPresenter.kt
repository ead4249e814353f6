/*
 * Loads a board's coin owners page by page, along with the signed-in user's profile, keeps both in
 * one BoardScreenModel and re-renders the fragment after each change. onFirstLoad starts page 0
 * and, only for signed-in users, the profile stream. The profile's address enables the ownership
 * entry, and a route flagged highlighted opens the ownership flow once, when the profile first
 * arrives. One coin request and one profile subscription are kept at a time, and each new one
 * disposes the previous one.
 */
package telbero

import `is`.mdk.app.domain.user.User
import paging.ObservableTagList
import dialognavigation.DialogNavigator
import app.feedback2.UiNotifier
import app.nav.BoardRoute
import app.nav.FragmentRoute
import app.nav.ProfileRoute
import navigation.ActivityNavigator
import app.profile.UserProfileViewModel
import res.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.session.SessionManager
import app.tokens.LoadStates
import app.urls.Urls
import app.wallet3.CoinHolder

class BoardPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: BoardScreen,
    private val userProfileInteractor: UserProfileViewModel,
    private val activityNavigator: ActivityNavigator,
    private val dialogNavigator: DialogNavigator,
    private val customTabsNavigator: UiNotifier,
    private val sessionChangedInteractor: SessionManager
) : BasePresenter<BoardFragment>(basePresenterDependency) {

    /**
     * The route's ratio, compact and highlighted values become the model's coefficient, showOwner
     * and needsRefresh.
     */
    private val state = BoardScreenModel(route.ratio, route.compact, route.highlighted)
    /**
     * Starts disposed, so there is always something to check and nothing to cancel before the
     * first subscription.
     */
    private var transactionsSubscription: Disposable = Disposables.disposed()
    private var userSubscription: Disposable = Disposables.disposed()

    private fun subscribeUser() {
        if (isDisposableActive(userSubscription)) {
            userSubscription.dispose()
        }

        userSubscription = subscribeIoHandleError(userProfileInteractor.observeSelfProfile(), { user: User ->
                state.searchQuery = user.bscAddress
                view.render(state)
                // needsRefresh is cleared after the first emission, so later profile updates do
                // not reopen the flow.
                if (state.needsRefresh) {
                    requestOwnership()
                    state.needsRefresh = false
                }
            }, {
                // Without an address, the ownership items stay hidden.
                state.searchQuery = ""
                view.render(state)
            })
    }

    private fun loadCoins(page: Int) {
        val isFirstPage = page == 0

        if (isDisposableActive(transactionsSubscription)) {
            transactionsSubscription.dispose()
        }

        // A board with an amount of zero shows an empty list without making a request.
        if (route.amount == 0L) {
            applyCoins(ObservableTagList.empty(), isFirstPage)
            return
        }

        transactionsSubscription = subscribeIoHandleError(
            userProfileInteractor.fetchUserCommunities(route.boardId, page),
            { coins -> applyCoins(coins, isFirstPage) },
            { e -> onLoadError(e) }
        )
    }

    private fun onLoadError(e: Throwable) {
        state.updateLoadState(LoadStates.error())
        view.render(state)
    }

    private fun applyCoins(coins: ObservableTagList<CoinHolder>, isFirstPage: Boolean) {
        state.updateCoins(isFirstPage, coins)
        state.updateLoadState(LoadStates.none())
        // canLoadMore mirrors the list: it stays true while coins.canGetMore() reports more pages.
        state.updateCanLoadMore(!state.isLoaded())
        view.render(state)
    }

    fun openWebsite() {
        view.activity?.let {
            // Urls.boardBuyPath is used as a format string and filled with the board URL.
            customTabsNavigator.showCountMessage(it, String.format(Urls.boardBuyPath, route.boardUrl),
                    R.color.buy_coins_toolbar, R.color.navigation_bar, false)
        }
    }

    /**
     * Continues from the offset after the loaded items, and the result is merged rather than
     * replacing the list.
     */
    fun reloadCoins() = loadCoins(state.coins.nextOffset)

    fun reloadFirstPage() = loadCoins(0)

    fun requestOwnership() {
        // Does nothing unless the owner entry is visible, which matches the fragment's condition
        // for showing the button.
        if (state.showOwner && state.searchQuery.isNotEmpty()) {
            if (sessionChangedInteractor.isLoggedIn()) {
                activityNavigator.open(BoardRoute(route.boardId, route.boardName))
            } else {
                dialogNavigator.showDialog(FragmentRoute())
            }
        }
    }

    fun openAbout() {
        view.activity?.let {
            customTabsNavigator.showDurationMessage(it, Urls.telbeRoHelpPath, R.color.about_toolbar, R.color.navigation_bar, false)
        }
    }

    fun openUserProfile(userId: Long) {
        activityNavigator.open(ProfileRoute(userId))
    }

    override fun onFirstLoad() {
        loadCoins(0)
        if (sessionChangedInteractor.isLoggedIn()) subscribeUser()
    }

    override fun onLoad(reload: Boolean) {
        // Only reloads re-render, pushing the kept state to a recreated view.
        if (!reload) return
        view.render(state)
    }
}
