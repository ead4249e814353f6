/*
 * Drives the blocked-accounts settings screen. It loads pages of blocked users into one
 * BlockedAccountsState, merges each page into it and hands the whole state to the view to render.
 * Offset 0 restarts the list, and loadMore continues from the list's next offset. Unblocking a
 * user shows a message and then reloads from offset 0.
 */
package app.blockedaccounts

import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.f_profile.settings.blockedaccounts.BlockedAccountsSettingsActivityView
import paging.ObservableTagList
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import navigation.ActivityNavigator
import app.profile.UserProfileViewModel
import app.nav.ProfileRoute
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.tokens.LoadStates

class BlockedAccountsSettingsPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val userProfileInteractor: UserProfileViewModel,
    private val activityNavigator: ActivityNavigator
) : BasePresenter<BlockedAccountsSettingsActivityView>(basePresenterDependency) {

    private val state = BlockedAccountsState()
    /**
     * Starts already disposed, so the first loadAccounts can dispose it without a null check.
     */
    private var loadDisposable: Disposable = Disposables.disposed()

    fun loadMore() = loadAccounts(state.accounts.nextOffset)

    fun reload() = loadAccounts(0)

    fun openProfile(profile: UserBrief) {
        activityNavigator.open(ProfileRoute(id = profile.id, thirdFlag = false))
    }

    fun unblockAccount(user: UserBrief) {
        subscribeIoHandleError(
            userProfileInteractor.unblacklistUser(user.id),
            {
                view.showMessage()
                reload()
            },
            view::showError
        )
    }

    private fun loadAccounts(offset: Int) {
        // Cancels any load still running, so an older page cannot be merged after a newer request
        // starts.
        loadDisposable.dispose()
        showLoadingIfEmpty()
        loadDisposable = subscribeIoHandleError(
            userProfileInteractor.observeBlockedAccounts(offset),
            {
                // The list is cleared only once the first page arrives, so old rows stay visible
                // while reloading and when the reload fails.
                if (offset == 0) state.accounts.clear()
                onAccountsLoaded(it)
            },
            { showLoadError() }
        )
    }

    private fun updateView() = view.render(state)

    private fun onAccountsLoaded(accounts: ObservableTagList<UserBrief>) {
        state.accounts.merge(accounts)
        state.updateLoadState(
            when {
                state.accounts.isEmpty() -> LoadStates.empty()
                else -> LoadStates.none()
            }
        )
        state.setCanGetMore(state.accounts.canGetMore())
        updateView()
    }

    private fun showLoadError() {
        when {
            // With no rows the failure shows as the empty state; with rows it is marked as a
            // pagination error and the rows stay.
            state.accounts.isEmpty() -> state.updateLoadState(LoadStates.empty())
            else -> {
                state.setPaginationError()
                state.updateLoadState(LoadStates.none())
            }
        }
        updateView()
    }

    private fun showLoadingIfEmpty() {
        if (state.accounts.isEmpty()) {
            state.updateLoadState(LoadStates.loading())
            updateView()
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        loadAccounts(0)
    }

    override fun onLoad(refresh: Boolean) {
        super.onLoad(refresh)
        // On refresh the kept state is rendered again without a new request.
        if (refresh) {
            updateView()
        }
    }
}
