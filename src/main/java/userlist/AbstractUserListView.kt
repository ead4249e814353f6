package userlist

import activity.BaseScreenActivity
import app.pagination.PaginationAdapter
import app.user.list.UserBriefController
import screen.ScreenView

abstract class AbstractUserListView<V : UserBriefList> : BaseScreenActivity<V>(), ScreenView {

    abstract val presenter: UserListPresenter<Any>

    /**
     * The lambdas read presenter only when invoked, so a subclass can assign presenter after this
     * property is created.
     */
    protected open val userActions = UserBriefController(
            toProfile = { presenter.navigateToUser(it) },
            toFollow = { presenter.onFollowClick(it) },
            toUnFollow = { presenter.onUnfollowClick(it) })

    protected open val loadMoreAction = PaginationAdapter {
        presenter.loadNextPage()
    }
}
