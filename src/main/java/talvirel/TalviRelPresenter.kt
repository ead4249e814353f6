/*
 * Loads a board balance for the route's owner on the I/O scheduler and writes the result or the
 * error state into a screen model, which it then pushes to the dialog. Only one request runs at a
 * time. On first load it fetches the balance, and on restore it redraws the kept model.
 */
package talvirel

import routes.BoardFundRoute as TalviRelRoute
import app.tokens.TokenProvider
import `is`.mdk.app.i_network.response.bord.BoardBalance
import search.SearchInteractor
import app.profile.UserProfileViewModel as UserProfileInteractor
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException

class TalviRelPresenter(
    route: TalviRelRoute,
    basePresenterDependency: BasePresenterDependency,
    private val userProfileInteractor: UserProfileInteractor,
    private val searchInteractor: SearchInteractor
) : BasePresenter<TalviRelDialog>(
    basePresenterDependency
) {

    /**
     * Built from the route's owner id and rate. It keeps the state so the view can be redrawn
     * after a restore.
     */
    private val screenModel = TalviRelScreenModel(route.ownerId, route.rate)

    /**
     * Starts out disposed, so the first loadBalance finds nothing to cancel.
     */
    private var balanceDisposable: Disposable = Disposables.disposed()

    private fun onBalanceLoaded(balance: BoardBalance) {
        screenModel.loadState = TokenProvider.success()
        screenModel.balance = balance
        view.updateScreen(screenModel)
    }

    private fun onBalanceError(e: Throwable) {
        // A missing connection gets its own state, and any other error gets the generic error
        // state.
        screenModel.loadState = if (e is NoInternetException) TokenProvider.noInternet() else TokenProvider.error()
        view.showLoadState(screenModel.loadState)
        // Redraws with the earlier balance, or the empty default if none has loaded yet.
        view.updateScreen(screenModel)
    }

    fun loadBalance() {
        // Cancels a request that is still running, so an old result cannot overwrite a newer one.
        if (isDisposableActive(balanceDisposable)) {
            balanceDisposable.dispose()
        }
        balanceDisposable = subscribeIoHandleError(
            searchInteractor.getBalance(screenModel.ownerId),
            ::onBalanceLoaded,
            ::onBalanceError
        )
    }

    override fun onFirstLoad() {
        loadBalance()
    }

    override fun onLoad(restored: Boolean) {
        if (restored) {
            view.updateScreen(screenModel)
        }
    }

}
