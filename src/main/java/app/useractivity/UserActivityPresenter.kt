/*
 * Presenter for the user activity screen. onFirstLoad marks a boost dialog as pending when the
 * state is enabled, tracks the screen, and starts loading. loadUserActivity renders the loading
 * state, cancels any earlier request and subscribes to the interactor. A success stores the
 * activity, picks a progress index, sorts activities by type, builds up to four display items and
 * renders them; a failure renders an error state. All screen data lives in UserActivityState,
 * which is handed to the view on each render.
 */
package app.useractivity

import analytics.AnalyticsScreenTracker
import analytics.BoostsScreen2 as BoostsBackPressed
import analytics.BoostsScreen
import app.nav2.MainTab
import app.nav.UserActivityRoute
import app.user.boost.ActivityRes
import app.user.boost.StringIds
import app.user.boost.UserActivityState
import `is`.mdk.app.domain.user.UserActivity
import `is`.mdk.app.f_useractivity.presentation.UserActivityView
import app.activity.UserActivityUseCase as UserActivityInteractor
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.navigation4.MainRoute
import app.board.activity.UserActivityItem
import navigation.ActivityNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import app.tokens.LoadStates
import strings.StringsProvider
import tabs.TabParams

class UserActivityPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: UserActivityRoute,
    private val activityNavigator: ActivityNavigator,
    private val userActivityInteractor: UserActivityInteractor,
    private val analyticsInteractor: AnalyticsScreenTracker,
    private val stringsProvider: StringsProvider,
) : BasePresenter<UserActivityView>(basePresenterDependency) {

    // ------------------------
    // Internal Data
    // ------------------------
    private val userActivityState = UserActivityState(route.params, route.activityClass)
    /**
     * Starts out already disposed, so the first dispose in loadUserActivity does nothing.
     */
    private var loadDisposable: Disposable = Disposables.disposed()

    // ------------------------
    // Private logic
    // ------------------------

    private fun buildActivityItems() {
        // The list is cleared first so that a reload does not add a second copy of each item.
        userActivityState.items.clear()
        // The position after sorting decides which texts and resources an activity gets: indexes 0
        // to 3 get the first to fourth sets. Higher indexes map to null and are dropped, so five
        // activities give four items.
        val items = userActivityState.activity.activities.mapIndexedNotNull { index, activities ->
            when (index) {
                0 -> UserActivityItem(
                    activities,
                    stringsProvider.getString(StringIds.firstActivityTitle),
                    stringsProvider.getString(StringIds.firstActivityDescription),
                    ActivityRes.firstActivityPrimary,
                    ActivityRes.firstActivitySecondary
                )

                1 -> UserActivityItem(
                    activities,
                    stringsProvider.getString(StringIds.secondActivityTitle),
                    stringsProvider.getString(StringIds.secondActivityDescription),
                    ActivityRes.secondActivityPrimary,
                    ActivityRes.secondActivitySecondary
                )

                2 -> UserActivityItem(
                    activities,
                    stringsProvider.getString(StringIds.thirdActivityTitle),
                    stringsProvider.getString(StringIds.thirdActivityDescription),
                    ActivityRes.thirdActivityPrimary,
                    ActivityRes.thirdActivitySecondary
                )

                3 -> UserActivityItem(
                    activities,
                    stringsProvider.getString(StringIds.fourthActivityTitle),
                    stringsProvider.getString(StringIds.fourthActivityDescription),
                    ActivityRes.fourthActivityPrimary,
                    ActivityRes.fourthActivitySecondary
                )

                else -> null
            }
        }
        userActivityState.items.addAll(items)
        renderState()
        // The flag is set only in onFirstLoad and cleared here, so the dialog appears at most
        // once. If the first load fails, the dialog is still shown on the first retry that
        // succeeds.
        if (userActivityState.loading) {
            view.showBoostDialog(userActivityState.activity.boosts)
            userActivityState.loading = false
        }
    }
    private fun onActivityLoaded(activity: UserActivity) {
        userActivityState.loadState = LoadStates.normal()
        // Collects the character length of each hint's body, in order.
        val hints = mutableListOf<Int>().also { list ->
            activity.hints.map { hint ->
                list.add(hint.body.count())
            }
        }
        var maxIndex = 0
        var maxValue = 0
        // Strict > keeps the earliest index on ties. An empty list or all-empty bodies leave 0.
        // For example, lengths [3, 7, 7] give 1.
        hints.forEachIndexed { index, hint ->
            if (hint > maxValue) {
                maxIndex = index
                maxValue = hint
            }
        }
        userActivityState.progress = maxIndex
        // The activities are sorted by ascending type before items are built, so the type order
        // sets which slot each activity takes. sortedWith is stable, so equal types keep their
        // loaded order.
        userActivityState.activity = activity.copy(
            activities = activity.activities.sortedWith { o1, o2 ->
                compareValues(o1.type, o2.type)
            }
        )
        buildActivityItems()
    }
    private fun onActivityLoadError(it: Throwable) {
        // NoInternetException gets its own state; any other error becomes the generic error state.
        userActivityState.loadState = if (it is NoInternetException) LoadStates.noInternet()
        else LoadStates.error()
        view.render(userActivityState)
    }

    private fun renderState() = view?.render(userActivityState)

    // ------------------------
    // Presenter api
    // ------------------------

    fun onBackPressed() {
        analyticsInteractor.trackScreen(BoostsBackPressed)
    }

    fun loadUserActivity() {
        userActivityState.loadState = LoadStates.loading()
        view.render(userActivityState)
        // Cancelling the earlier subscription means only the latest request can update the state.
        loadDisposable.dispose()
        loadDisposable = subscribeIoHandleError(
            userActivityInteractor.load(),
            ::onActivityLoaded,
            ::onActivityLoadError
        )
    }

    fun onProfileClick() {
        // The current screen is finished before the main route opens on the profile tab.
        activityNavigator.finish()
        activityNavigator.open(MainRoute(TabParams(MainTab.PROFILE)))
    }

    override fun onFirstLoad() {
        // Set before loading so that buildActivityItems sees the flag when the first result
        // arrives.
        if (userActivityState.enabled) userActivityState.loading = true
        analyticsInteractor.trackScreen(BoostsScreen)
        loadUserActivity()
    }
}
