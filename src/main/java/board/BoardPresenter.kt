/*
 * Drives a screen for sending an amount to support the board carried by the route. On first load
 * it shows the board URL and subscribes to the user's own profile, caching the balance and showing
 * it. onAmountChanged checks a typed amount against that cached balance and a minimum of 100.
 * submitSupport sends the request and always finishes the screen, returning a copy of the board
 * whose isDonated flag records whether the request succeeded.
 */
package board

import app.profile.UserProfileViewModel
import navigation.ActivityNavigator
import search.SearchInteractor
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.domain.user.UserBalance
import `is`.mdk.app.f_balance.send.SupportBoardActivity
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class BoardPresenter(
    private val route: BoardRoute,
    private val activityNavigator: ActivityNavigator,
    private val userProfileInteractor: UserProfileViewModel,
    private val searchInteractor: SearchInteractor,
    basePresenterDependency: BasePresenterDependency
) : BasePresenter<SupportBoardActivity>(basePresenterDependency) {

    /**
     * Both subscriptions start already disposed, so the dispose() before the first subscribe does
     * nothing harmful.
     */
    private var profileSubscription = Disposables.disposed()
    private var boardSubscription = Disposables.disposed()
    /**
     * Holds a default balance until the profile stream emits, so early amount checks compare
     * against that default.
     */
    private var userBalance: UserBalance = UserBalance()

    private companion object


    /**
     * The balance check runs first. With a balance of 500, an amount of 600 shows the empty state,
     * 50 shows the load error and 200 opens the confirm dialog.
     */
    fun onAmountChanged(amount: Int) {
        when {
            amount > userBalance.mdkBalance -> view?.showEmptyState()
            amount < 100 -> view?.showLoadError()
            else -> view?.showConfirmDialog(amount, route.board.url)
        }
    }

    fun submitSupport(amount: Int) {
        val board = route.board
        // Any earlier request is cancelled so that repeated submits never leave two requests
        // running.
        boardSubscription.dispose()

        boardSubscription = subscribeIoHandleError(
            searchInteractor.supportBoard(route.board.id, amount),
            { onSupportSuccess(board) },
            { error -> onSupportError(board, error) }
        )
    }

    private fun onSupportSuccess(board: Tag) {
        activityNavigator.finishWithResult(
            route,
            board.copy(isDonated = true)
        )
    }

    /**
     * The error itself is dropped; the caller only sees isDonated set to false.
     */
    private fun onSupportError(board: Tag, error: Throwable) {
        activityNavigator.finishWithResult(
            route,
            board.copy(isDonated = false)
        )
    }


    override fun onFirstLoad() {
        super.onFirstLoad()
        view?.setUrlText(route.board.url)
        // Re-subscribing after a disposal avoids two live profile streams.
        profileSubscription.dispose()
        profileSubscription = subscribeIoHandleError(
            userProfileInteractor.observeSelfProfile(),
            { updateBalance(it) },
            { ignoreError(it) }
        )
    }

    /**
     * Keeps the whole balance for later amount checks, but displays only mdkBalance.
     */
    private fun updateBalance(selfProfile: User) {
        userBalance = selfProfile.userBalance
        view?.showStatus(selfProfile.userBalance.mdkBalance)
    }

    // errors while loading the balance are ignored
    private fun ignoreError(throwable: Throwable) {
    }


}
