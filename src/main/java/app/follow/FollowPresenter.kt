/*
 * Loads and shows a user's follow list described by the route, choosing the interactor stream by
 * follow type and rendering the shared FollowParams to the view. Unfollowing on one's own
 * subscription list calls setFollowed directly and drops the user from the local list on success.
 * Every other unfollow goes to the base presenter. Each resume reports the screen to analytics
 * after the base resume has run.
 */
package app.follow

import analytics2.AnalyticsTracker
import paging.ObservableTagList
import `is`.mdk.app.domain.user.FollowType
import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.f_profile.follow.FollowActivityView
import navigation.ActivityNavigator
import app.profile.UserProfileViewModel
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import user.model.UserIdentifier
import userlist.UserListPresenter

class FollowPresenter(
    basePresenterDependency: BasePresenterDependency,
    route: FollowRoute,
    activityNavigator: ActivityNavigator,
    private val analyticsService: AnalyticsTracker,
    private val userProfileInteractor: UserProfileViewModel
) : UserListPresenter<FollowActivityView>(basePresenterDependency, userProfileInteractor, activityNavigator) {

    /**
     * Built once from the route; removeUserBrief mutates its users list in place and then
     * re-renders this same object.
     */
    override val userList = FollowParams(route.userId, route.followType, route.includeSelf)

    /**
     * FANS lists the user's followers and SUBS the users they follow.
     */
    override fun createUsersSource(loadMoreId: Int): io.reactivex.Observable<ObservableTagList<UserBrief>> =
        when (userList.followType) {
            FollowType.FANS ->
                userProfileInteractor.observeUserFollowers(userList.userId, loadMoreId)
            FollowType.SUBS ->
                userProfileInteractor.observeUserFollowing(userList.userId, loadMoreId)
            FollowType.BOARD_FOLLOWERS ->
                userProfileInteractor.observeUserSubscribers(userList.userId, loadMoreId)
        }

    override fun updateView() {
        view?.render(userList)
    }

    /**
     * An event matters if it concerns the list owner or any user currently held in the list.
     */
    override fun isUserEvent(event: UserIdentifier): Boolean =
        userList.userId == event.userId || userList.containsUser(event.userId)

    override fun onUnfollowClick(userBrief: UserBrief) {
        // On one's own subscription list the unfollow action goes through setFollowed with true
        // (the user is followed now, so it unfollows), and the user is removed on success.
        if (userList.isSelfSubs()) {
            subscribeFollow(userBrief)
        } else {
            super.onUnfollowClick(userBrief)
        }
    }

    private fun subscribeFollow(userBrief: UserBrief) {
        // Any earlier request for this user is disposed first, so only the latest one can remove
        // the user; requests are keyed by user id.
        pendingLoads[userBrief.id]?.dispose()
        pendingLoads[userBrief.id] =
            subscribeIoHandleError(userProfileInteractor.setFollowed(userBrief.id, true)) {
                // Runs only on success, so a failed request leaves the user in the list.
                removeUserBrief(userBrief)
            }
    }

    private fun removeUserBrief(userBrief: UserBrief) {
        val index = userList.users.indexOfFirst { it.id == userBrief.id }
        // indexOfFirst gives -1 if the user is already gone, and then nothing is removed.
        if (index >= 0) {
            userList.users.removeAt(index)
            // The view is re-rendered only when a user was actually removed.
            updateView()
        }
    }

    private fun reportScreen() {
        // Every type other than FANS, including BOARD_FOLLOWERS, is reported as subs.
        val screen = if (userList.followType == FollowType.FANS) "fans" else "subs"
        analyticsService.trackScreen(screen)
    }

    override fun onResume() {
        super.onResume()
        reportScreen()
    }
}
