/*
 * Drives a paged list of restricted users: pages come from the profile view model, are merged into
 * one state object and are rendered to the view. Each load goes through loadObviRel, which cancels
 * the previous request so only the latest response reaches the state. Offset zero starts a fresh
 * list.
 */
package app.obvirel

import app.nav.ProfileRoute
import navigation.ActivityNavigator
import paging.ObservableTagList
import app.profile.UserProfileViewModel
import app.tokens.LoadStates
import io.reactivex.disposables.Disposables
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.f_profile.settings.obvirel.ObviRelSettingsActivityView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.rx.extension.ActionSafe

class ObviRelSettingsPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val userProfileInteractor: UserProfileViewModel,
    private val activityNavigator: ActivityNavigator,
) :
    BasePresenter<ObviRelSettingsActivityView>(basePresenterDependency) {

    private val state = ObviRelSettingsState()
    /**
     * Starts disposed, so the first dispose() in loadObviRel does nothing.
     */
    private var obviRelDisposable = Disposables.disposed()

    override fun onFirstLoad() {
        super.onFirstLoad()
        loadFirstPage()
    }

    override fun onLoad(reload: Boolean) {
        super.onLoad(reload)
        if (reload) renderState()
    }

    fun loadFirstPage() {
        loadObviRel(0)
    }

    fun reloadObviRel() {
        // Continues after the items already merged; if the next offset is zero, the list is
        // cleared as on a first load.
        loadObviRel(state.items.nextOffset)
    }

    private fun loadObviRel(page: Int) {
        // Cancels any request still in flight, so a stale page is never merged after a newer one.
        obviRelDisposable.dispose()

        showLoadingPlaceholder()
        obviRelDisposable = subscribeIoHandleError(
            userProfileInteractor.observeObviRel(page),
            { onProfilesLoaded(page, it) },
            { onLoadError(it) }
        )
    }

    fun openProfile(profile: UserBrief) {
        activityNavigator.navigate(ProfileRoute(profile.id, thirdFlag = false))
    }

    /**
     * Разблокировать пользователя.
     *
     * @param user пользователь, который будет разблокирован
     */
    fun unmuteUser(user: UserBrief) {
        // On success the list reloads from offset zero; errors go straight to the view.
        subscribeIoHandleError(
            userProfileInteractor.unmuteUser(user.id),
            ActionSafe { retryLoad() },
            view::showError
        )
    }

    private fun onProfilesLoaded(page: Int, profiles: ObservableTagList<UserBrief>) {
        // Offset zero replaces the list rather than appending to it.
        if (page == 0) state.items.clear()
        addProfiles(profiles)
    }

    private fun onLoadError(error: Throwable) {
        showLoadError()
    }

    private fun retryLoad() {
        view.showMessage()
        loadFirstPage()
    }

    private fun addProfiles(addedItems: ObservableTagList<UserBrief>) {
        with(state) {
            items.merge(addedItems)
            // Example: an empty first page leaves no items, so the empty state is shown.
            updateLoadState(if (items.isEmpty()) LoadStates.empty() else LoadStates.none())
            updateCanLoadMore(items.canGetMore())
        }
        renderState()
    }

    private fun showLoadingPlaceholder() {
        with(state) {
            // Only an empty list gets the loading placeholder, so paging keeps the existing rows
            // on screen.
            if (items.isEmpty()) {
                updateLoadState(LoadStates.loading())
                renderState()
            }
        }
    }

    private fun showLoadError() {
        with(state) {
            if (items.isEmpty()) {
                updateLoadState(LoadStates.empty())
            } else {
                // With rows already shown, a failure becomes a pagination error instead of
                // replacing the list.
                setPaginationError()
                updateLoadState(LoadStates.none())
            }
        }
        renderState()
    }

    private fun renderState() {
        view.render(state)
    }
}
