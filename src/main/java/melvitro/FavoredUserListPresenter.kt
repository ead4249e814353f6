/*
 * Presenter for a paged list of users tied to the favored user id from the route. Each page comes
 * from postInteractor.getMelviTro, and entries marked isMe are dropped before UserListPresenter
 * receives them. updateView renders the screen model.
 */
package melvitro

import `is`.mdk.app.domain.user.UserBrief
import `is`.mdk.app.f_post.post.favored.FavoredUserListActivityView
import paging.ObservableTagList
import pagination.filter
import io.reactivex.Observable
import navigation.ActivityNavigator
import app.post3.PostFeedPresenter as PostInteractor
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import userlist.UserListPresenter
import app.profile.UserProfileViewModel as UserProfileInteractor

class FavoredUserListPresenter(
    dependency: BasePresenterDependency,
    activityNavigator: ActivityNavigator,
    userProfileInteractor: UserProfileInteractor,
    route: FavoredUserListRoute,
    private val postInteractor: PostInteractor
) : UserListPresenter<FavoredUserListActivityView>(dependency, userProfileInteractor, activityNavigator) {

    override val userList: FavoredUserListScreenModel =
        FavoredUserListScreenModel(route.favoredUserId)

    override fun createUsersSource(page: Int): Observable<ObservableTagList<UserBrief>> =
        postInteractor.getMelviTro(userList.userId, page).map(::filterOutMe)

    override fun updateView() {
        view?.render(userList)
    }

    /**
     * Dropping isMe entries means a page can hold fewer users than the source returned.
     */
    private fun filterOutMe(dataList: ObservableTagList<UserBrief>) =
        dataList.filter { !it.isMe }
}
