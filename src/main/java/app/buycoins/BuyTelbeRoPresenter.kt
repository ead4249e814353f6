/*
 * Loads a paged list of coins filtered by language and, for logged-in users, by region, and shows
 * it on the view. Every handler changes one shared BuyTelbeRoState and then passes it to
 * view.render. onFirstLoad picks the first filter from the route, shows a loading state, requests
 * page 0 and then listens to the profile's limit stream. Each value from that stream re-renders
 * the screen and reloads page 0.
 */
package app.buycoins

import android.app.Activity
import app.balance3.BalanceViewModel
import app.country.Language
import app.feedback2.UiNotifier
import app.nav.OpenTopicsCommand as TelbeRoScreenModel
import app.nav.FeedTabRoute
import app.nav2.MainTab
import app.profile.UserProfileViewModel
import app.session.SessionManager
import app.urls.Urls
import app.wallet3.BoardCoin
import analytics.AnalyticsScreenTracker
import analytics.ProfileScreen
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem
import `is`.mdk.app.f_balance.buy_coins.BuyTelbeRoActivityView
import colors.AppColors
import paging.ObservableTagList
import app.tokens.LoadStates
import navigation.ActivityNavigator
import paging.LanguageFilter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException

/**
 * Buy Board coins
 */
class BuyTelbeRoPresenter(basePresenterDependency: BasePresenterDependency,
                             private val route: TelbeRoScreenModel,
                             private val balanceInteractor: BalanceViewModel,
                             private val analyticsInteractor: AnalyticsScreenTracker,
                             private val activityNavigator: ActivityNavigator,
                             private val customTabsNavigator: UiNotifier,
                             private val sessionChangedInteractor: SessionManager,
                             private val userProfileInteractor: UserProfileViewModel
) : BasePresenter<BuyTelbeRoActivityView>(basePresenterDependency) {

    private val state = BuyTelbeRoState()

    /**
     * Starts out already disposed, so the first loadCoins has nothing to cancel.
     */
    private var coinsSubscription: Disposable = Disposables.disposed()

    private fun loadCoins(page: Int) {
        // Cancelling the running request stops a late response for an old filter or page from
        // overwriting newer results, so only one request runs at a time.
        if (isDisposableActive(coinsSubscription))
            coinsSubscription.dispose()

        // Guests get null here, so their request is not narrowed to the filter's region.
        val regionId = if (sessionChangedInteractor.isLoggedIn())
            state.filter.region
        else null
        coinsSubscription = subscribeIoHandleError(
                balanceInteractor.getBalanceHistory(page, regionId),
                { onCoinsLoaded(page, it) },
                { onCoinsLoadError(it) }
        )
    }

    private fun onCoinsLoaded(page: Int, loadedCoins: ObservableTagList<BoardCoin>) {
        state.loadState = LoadStates.loaded()
        // Page 0 replaces the list, so a filter change or a refresh starts fresh. Any other page
        // is added to the coins already loaded.
        if (page == 0) {
            state.coins = loadedCoins
        } else {
            state.coins.merge(loadedCoins)
        }
        state.hasMore = state.hasMoreCoins()
        view.render(state)
    }

    private fun onCoinsLoadError(e: Throwable) {
        // NoInternetException gets its own state, so the view can show being offline differently
        // from other errors. The coins loaded so far are kept.
        state.loadState = if (e is NoInternetException) LoadStates.noInternet()
        else LoadStates.error()
        view.render(state)
    }

    /**
     * Requests the page at nextOffset. If that value is 0, the response replaces the list instead
     * of being merged.
     */
    fun reloadCoins() {
        loadCoins(state.coins.nextOffset)
    }

    fun onFilterSelected(selected: BottomMenuItem) {
        // Any menu item other than the three filters falls back to FILTER_ALL.
        state.filter = when (selected) {
            BottomMenuItem.FILTER_RU -> LanguageFilter.FILTER_RU
            BottomMenuItem.FILTER_EN -> LanguageFilter.FILTER_EN
            BottomMenuItem.FILTER_ALL -> LanguageFilter.FILTER_ALL
            else -> LanguageFilter.FILTER_ALL
        }
        // Starts again at page 0, so the newly filtered list replaces the old one.
        loadCoins(0)
    }

    /**
     * Does nothing when the view is not an Activity.
     */
    fun openHelpPage() {
        (view as? Activity)?.let { activity ->
            customTabsNavigator.showCountMessage(
                activity,
                Urls.telbeRoHelpPath,
                AppColors.primary,
                AppColors.accent,
                false
            )
        }
    }

    fun updateView() {
        view.render(state)
        loadCoins(0)
    }

    fun openUserProfile(userId: Long) {
        activityNavigator.navigate(FeedTabRoute(MainTab.PROFILE, userId, EntrySource.USER_PROFILE))
    }

    fun isRegionSupported(): Boolean = view.showRegionFilter(state.filter)

    private fun subscribeSessionChanges() {
        subscribe(userProfileInteractor.limitStream) { onSessionChanged(it) }
    }

    /**
     * The limit value is ignored, and any value that arrives refreshes the screen.
     */
    private fun onSessionChanged(limit: Float) {
        updateView()
    }

    override fun onFirstLoad() {
        // Only the English id selects FILTER_EN. Every other route id starts on FILTER_RU, never
        // on FILTER_ALL.
        state.filter = if (route.id == Language.EN.id)
            LanguageFilter.FILTER_EN else LanguageFilter.FILTER_RU
        state.loadState = LoadStates.loading()
        view.render(state)
        analyticsInteractor.trackScreen(ProfileScreen)
        loadCoins(0)
        // Each value from the stream after this point calls updateView, which reloads page 0
        // again.
        subscribeSessionChanges()
    }

    /**
     * A restored presenter still holds its state, so re-rendering is enough and no request is
     * made.
     */
    override fun onLoad(restored: Boolean) {
        if (restored) {
            view.render(state)
        }
    }
}
