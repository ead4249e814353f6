package userlist

import app.pagination.PaginationAdapter
import app.user.list.UserBriefController
import fragment.BaseFragment
import screen.ScreenView

abstract class AbstractUserListScreen<V : UserBriefList> :
    BaseFragment<V>(), ScreenView {

    abstract val presenter: UserListPresenter<Any>

    /**
     * The lambdas resolve presenter at click time rather than at construction.
     */
    protected open val userActions = UserBriefController(
        toProfile = { presenter.navigateToUser(it) },
        toFollow = { presenter.onFollowClick(it) },
        toUnFollow = { presenter.onUnfollowClick(it) })

    protected open val loadMoreAction = PaginationAdapter {
        presenter.loadNextPage()
    }
}
