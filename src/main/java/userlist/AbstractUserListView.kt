/*
 * Activity counterpart of AbstractUserListScreen, wiring the same user actions and pagination
 * callback to the presenter from getListPresenter().
 */
package userlist

import base.BaseScreenActivity
import app.pagination.PaginationAdapter
import app.user.list.UserBriefController
import mvpview.ScreenView

abstract class AbstractUserListView<V : UserBriefList> : BaseScreenActivity<V>(), ScreenView {

    abstract fun getListPresenter(): UserListPresenter<*>

    protected open val userActions = UserBriefController(
            { getListPresenter().navigateToUser(it) },
            { getListPresenter().onFollowClick(it) },
            { getListPresenter().onUnfollowClick(it) })

    /**
     * Each load-more event asks the presenter for the next page, which the presenter takes from
     * the list's own nextPage().
     */
    protected open val loadMoreAction = PaginationAdapter {
        getListPresenter().loadNextPage()
    }
}
