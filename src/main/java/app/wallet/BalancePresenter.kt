/*
 * Loads one transaction's details for the details dialog and pushes a shared screen model to it at
 * each state change: loading first, then normal with details, or an error state.
 */
package app.wallet

import app.balance3.BalanceViewModel
import app.tokens.LoadStates
import app.transaction.TransactionDetails
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException

class BalancePresenter(
        private val balanceInteractor: BalanceViewModel,
        route: TransactionDetailsRoute,
        basePresenterDependency: BasePresenterDependency
) : BasePresenter<TransactionDetailsDialog>(basePresenterDependency) {

    private val screenModel = TransactionDetailsModel(route.transactionId)
    /**
     * Starts disposed so the first loadBalance can dispose it without effect.
     */
    private var disposable: Disposable = Disposables.disposed()

    private fun onBalanceLoaded(balanceLoadResult: TransactionDetails) {
        screenModel.loadState = LoadStates.normal()
        screenModel.details = balanceLoadResult
        view.showScreenModel(screenModel)
    }

    private fun onBalanceError(exception: Throwable) {
        // Missing network gets its own state; details from an earlier success stay in the model.
        screenModel.loadState = when (exception) {
            is NoInternetException -> LoadStates.noInternet()
            else -> LoadStates.error()
        }
        view.showScreenModel(screenModel)
    }

    fun loadBalance() {
        screenModel.loadState = LoadStates.loading()
        view.showScreenModel(screenModel)

        // Cancels any earlier request so only the latest reply updates the model, e.g. on retry.
        disposable.dispose()
        disposable = subscribeIoHandleError(
                balanceInteractor.getTransactionDetails(screenModel.transactionId),
                ::onBalanceLoaded,
                ::onBalanceError
        )
    }

    override fun onFirstLoad() {
        loadBalance()
    }
}
