/*
 * Fragment base for user lists that forwards user taps, follow and unfollow clicks, and load-more
 * requests to getListPresenter().
 */
package userlist

import app.pagination.PaginationAdapter
import app.user.list.UserBriefController
import screen.BaseFragment
import mvpview.ScreenView

abstract class AbstractUserListScreen<V : UserBriefList> :
    BaseFragment<V>(), ScreenView {

    abstract fun getListPresenter(): UserListPresenter<*>

    /**
     * The lambdas call getListPresenter() only when an event fires, so the presenter need not
     * exist while this property initialises.
     */
    protected open val userActions = UserBriefController(
        { getListPresenter().navigateToUser(it) },
        { getListPresenter().onFollowClick(it) },
        { getListPresenter().onUnfollowClick(it) })

    protected open val loadMoreAction = PaginationAdapter {
        getListPresenter().loadNextPage()
    }
}
