/*
 * Drives a paged user list. loadUsers requests pages from createUsersSource, merges them into
 * userList, sets its load and pagination state and calls updateView. On first load it listens for
 * subscription changes and reloads from page 0 when isUserEvent accepts one. Follow and unfollow
 * clicks both flip the user's flag locally and send it through setFollowed, with change events
 * paused until that request ends.
 */
package userlist

import app.nav.ProfileRoute
import app.profile.UserProfileViewModel
import `is`.mdk.app.domain.user.UserBrief
import paging.ObservableTagList
import user.model.UserIdentifier
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import navigation.ActivityNavigator
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.tokens.LoadStates

abstract class UserListPresenter<V>(
        basePresenterDependency: BasePresenterDependency,
        private val userProfileInteractor: UserProfileViewModel,
        private val activityNavigator: ActivityNavigator
) : BasePresenter<V>(basePresenterDependency) {

    protected abstract val userList: UserBriefList

    private val followingList = UserBriefList()

    protected val pendingLoads = HashMap<Long, Disposable>()

    private var loadDisposable = Disposables.disposed()

    private fun loadUsers(page: Int = 0) {
        // Disposing the previous load first means a new page or reload cancels any unfinished one,
        // so only the latest response reaches the list.
        loadDisposable.dispose()
        showLoadingIfEmpty()
        loadDisposable = subscribeIoHandleError(
                createUsersSource(page),
                { response ->
                    if (page == 0) {
                        // Clearing waits for the page-0 response, so the old rows stay visible
                        // during a reload.
                        userList.users.clear()
                    }
                    applyUsersPage(response)
                },
                {
                    // The error itself is not inspected. Every failure is handled the same way.
                    showErrorState()
                }
        )
    }

    protected abstract fun createUsersSource(page: Int): Observable<ObservableTagList<UserBrief>>

    protected abstract fun updateView()

    private fun showErrorState() {
        // With no rows, the whole list shows the error. With rows, only a pagination error is
        // shown and the rows stay visible.
        if (userList.users.isEmpty()) userList.updateLoadState(LoadStates.error())
        else {
            userList.showPaginationError()
            userList.updateLoadState(LoadStates.none())
        }
        updateView()
    }

    private fun showLoadingIfEmpty() {
        if (userList.users.isEmpty()) {
            userList.updateLoadState(LoadStates.loading())
            updateView()
        }
    }

    private fun applyUsersPage(page: ObservableTagList<UserBrief>) {
        userList.users.merge(page)
        // Example: if page 0 returns no users, the list stays empty and gets the empty state.
        userList.updateLoadState(if (userList.users.isEmpty()) LoadStates.empty() else LoadStates.none())
        userList.updatePagination(userList.users.canGetMore())
        updateView()
    }

    override fun onFirstLoad() {
        subscribeToUserChanges()
        // When hasMore is false, no request is made, not even for page 0.
        if (userList.hasMore) {
            loadUsers()
        }
    }

    override fun onLoad(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            updateView()
        }
    }

    fun loadNextPage() {
        loadUsers(userList.users.nextPage())
    }

    fun navigateToUser(userBrief: UserBrief) {
        activityNavigator.start(ProfileRoute(userBrief.id, thirdFlag = userBrief.isMe))
    }

    open fun onFollowClick(userBrief: UserBrief) {
        toggleFollow(userBrief)
    }

    open fun onUnfollowClick(userBrief: UserBrief) {
        toggleFollow(userBrief)
    }

    private var subscriptionDisposable = Disposables.disposed()

    private fun cancelFollowUpdate() {
        subscriptionDisposable.dispose()
    }

    private fun subscribeToUserChanges() {
        // Disposing first keeps at most one change subscription alive.
        subscriptionDisposable.dispose()
        subscriptionDisposable = subscribe(
                userProfileInteractor
                        .subscriptionChangedStream
                        .filter(this::isUserEvent)
        ) {
            // Any event that passes isUserEvent reloads the list from page 0.
            reloadUsers()
        }
    }

    protected open fun isUserEvent(event: UserIdentifier): Boolean {
        return userList.containsUser(event.userId)
    }

    fun reloadUsers() {
        loadUsers(0)
    }

    private fun updateUserBrief(userUserBrief: UserBrief) {
        userList.toggleFollow(userUserBrief)

        updateView()
    }

    // Flips the follow flag locally, then syncs it; a failed request flips it back
    private fun toggleFollow(userBrief: UserBrief) {
        // Pauses change events while the request runs. Both callbacks resubscribe.
        cancelFollowUpdate()
        // A pending request for the same user is cancelled. After two quick clicks, the flag is
        // flipped twice locally and only the second request stays in flight.
        pendingLoads[userBrief.id]?.dispose()

        updateUserBrief(userBrief)
        // setFollowed receives isFollow from the clicked instance, which is the value from before
        // the local flip.
        pendingLoads[userBrief.id] = subscribeIoHandleError(
                userProfileInteractor.setFollowed(userBrief.id, userBrief.isFollow),
                {
                    pendingLoads.remove(userBrief.id)
                    subscribeToUserChanges()
                },
                {
                    pendingLoads.remove(userBrief.id)
                    // On failure the flag is flipped back. For example, false becomes true on
                    // click, then returns to false.
                    updateUserBrief(userBrief)
                    subscribeToUserChanges()
                }
        )
    }
}
