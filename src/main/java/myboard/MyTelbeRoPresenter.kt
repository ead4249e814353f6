/*
 * Presenter for a coins screen that keeps one mutable MyTelbeRoState and sends the whole state to
 * the view after every change. onFirstLoad marks the state as loading, then starts a wallet fetch,
 * a self-profile fetch and a subscription to the limit stream. Each result writes its own fields
 * into the shared state and re-renders the screen. Each limit emission shows the current state
 * again and fetches the wallet again. Help links open through the notifier only when the view is
 * an Activity.
 */
package myboard

import android.app.Activity
import app.feedback2.UiNotifier
import app.tokens.LoadStates
import navigation.ActivityNavigator
import app.nav.FeedTabRoute
import app.nav.IdActivityRoute
import app.nav.OpenTopicsCommand
import app.nav2.MainTab
import app.profile.UserProfileViewModel
import resources.ColorResources
import app.urls.Urls
import app.wallet3.Wallet
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.f_balance.my.MyTelbeRoActivityView

class MyTelbeRoPresenter (
        basePresenterDependency: BasePresenterDependency,
        private val route: IdActivityRoute,
        private val userProfileInteractor: UserProfileViewModel,
        private val activityNavigator: ActivityNavigator,
        private val customTabsNavigator: UiNotifier)
    : BasePresenter<MyTelbeRoActivityView>(basePresenterDependency) {

    /**
     * Shared by every callback, so fields written by one load stay when another load finishes, and
     * the screen shows the latest wallet and address together.
     */
    private val coinsState: MyTelbeRoState = MyTelbeRoState()
    /**
     * Starts as an already-disposed handle, so the first load has nothing to cancel.
     */
    private var userDisposable: Disposable = Disposables.disposed()
    private var coinsDisposable: Disposable = Disposables.disposed()

    fun openCoinsInfo() {
        view?.let {
            if (it is Activity) {
                customTabsNavigator.showCountMessage(it, Urls.bscLinkPath, ColorResources.primary, ColorResources.secondary, false)
            }
        }
    }

    fun reloadCoins() {
        loadCoins()
    }

    private fun loadUser() {
        // Cancels a profile request that is still running, so only the newest subscription writes
        // the address.
        if (isDisposableActive(userDisposable)) {
            userDisposable.dispose()
        }

        userDisposable = subscribeIoHandleError(userProfileInteractor.observeSelfProfile(),
                { user: User -> onUserLoaded(user) },
                { error: Throwable -> onUserLoadError(error) })
    }

    private fun onUserLoaded(user: User) {
        coinsState.bscAddress = user.bscAddress
        view.showScreen(coinsState)
    }

    private fun onUserLoadError(error: Throwable) {
        // A failed profile load clears the address, which makes shortBscAddress return an empty
        // string.
        coinsState.bscAddress = ""
        view.showScreen(coinsState)
    }

    private fun loadCoins() {
        // Cancels a wallet fetch that is still running, so repeated refreshes leave only one
        // subscription writing the state.
        if (isDisposableActive(coinsDisposable)) {
            coinsDisposable.dispose()
        }

        coinsDisposable = subscribeIoHandleError(userProfileInteractor.fetchCommunityStats(),
                { wallet: Wallet -> onCoinsLoaded(wallet) },
                { error: Throwable? -> onCoinsLoadError(error) })
    }

    private fun onCoinsLoaded(wallet: Wallet) {
        // The load state and the wallet are set together before rendering, so the view never sees
        // loaded without coins.
        coinsState.loadState = LoadStates.loaded()
        coinsState.coins = wallet
        view.showScreen(coinsState)
    }

    private fun onCoinsLoadError(error: Throwable?) {
        // A NoInternetException gets its own load state; any other error, or a null error, maps to
        // the generic error state.
        coinsState.loadState = if (error is NoInternetException) LoadStates.noInternet() else LoadStates.error()
        view.showScreen(coinsState)
    }

    private fun subscribeToUpdates() {
        subscribe(userProfileInteractor.limitStream) { f: Float -> onUpdate(f) }
    }

    private fun onUpdate(coinLimit: Float) {
        refreshView()
    }

    fun openCoinsGuide() {
        view?.let {
            if (it is Activity) {
                customTabsNavigator.showCountMessage(it, Urls.telbeRoHelpPath, ColorResources.primary, ColorResources.secondary, false)
            }
        }
    }

    /**
     * Shows the cached state at once, then fetches the wallet again, which renders once more when
     * the fetch finishes.
     */
    fun refreshView() {
        view.showScreen(coinsState)
        loadCoins()
    }

    fun openUserProfile(userId: Long) {
        activityNavigator.navigate(FeedTabRoute(MainTab.PROFILE, userId, EntrySource.USER_PROFILE))
    }

    fun openTopics() {
        activityNavigator.navigate(OpenTopicsCommand(route.routeId))
    }

    override fun onFirstLoad() {
        coinsState.loadState = LoadStates.loading()
        view.showScreen(coinsState)
        loadCoins()
        loadUser()
        subscribeToUpdates()
    }

    /**
     * Renders the retained state without fetching anything when asked to update the view.
     */
    override fun onLoad(updateView: Boolean) {
        if (updateView) {
            view.showScreen(coinsState)
        }
    }
}
