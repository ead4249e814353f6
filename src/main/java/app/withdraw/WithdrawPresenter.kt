/*
 * Runs the withdraw form. It loads wallet info on first load, listens to the address and amount
 * text streams bound by the view, checks the amount against the loaded wallet, and submits the
 * withdrawal once the form is complete. All state lives in one WithdrawModel, which each handler
 * changes before rendering. Each of the four subscriptions is disposed before being replaced, so
 * rebinding or resubmitting leaves one active stream of each kind.
 */
package app.withdraw

import `is`.mdk.app.f_balance.withdraw.WithdrawActivityView
import navigation.ActivityNavigator
import analytics2.AnalyticsTracker
import app.balance3.BalanceViewModel
import app.links.LinkType
import app.nav.NavigationEvent
import app.transaction.WalletState
import app.withdraw2.WithdrawCompleteRoute
import dialognavigation.DialogNavigator
import com.jakewharton.rxbinding2.InitialValueObservable
import app.tokens.LoadStates
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import java.util.concurrent.TimeUnit

class WithdrawPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val activityNavigator: ActivityNavigator,
    private val dialogNavigator: DialogNavigator,
    private val balanceInteractor: BalanceViewModel,
    private val analyticsService: AnalyticsTracker
) : BasePresenter<WithdrawActivityView>(basePresenterDependency) {

    private val model = WithdrawModel()
    /**
     * Quiet period for the amount field: typing 1 and then 12 within 200 ms validates only 12.
     */
    private val debounceMillis = 200L

    private var balanceSubscription = Disposables.disposed()
    private var amountSubscription = Disposables.disposed()
    private var addressSubscription = Disposables.disposed()
    private var withdrawSubscription = Disposables.disposed()

    override fun onFirstLoad() {
        loadBalance()
    }

    override fun onLoad(reload: Boolean) {
        if (reload) {
            view.render(model)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen("deposit")
    }

    private fun loadBalance() {
        model.loadState = LoadStates.loading()
        view.render(model)

        if (isDisposableActive(balanceSubscription)) {
            balanceSubscription.dispose()
        }
        balanceSubscription = subscribeIoHandleError(
            balanceInteractor.getWithdrawalInfo(),
            { onBalanceLoaded(it) },
            { onBalanceError(it) }
        )
    }

    private fun onBalanceLoaded(state: WalletState) {
        model.loadState = LoadStates.idle()
        model.balance = state
        view.render(model)
    }

    private fun onBalanceError(throwable: Throwable) {
        // On a balance load failure the error state is shown and balance stays null, which keeps
        // any typed amount invalid.
        model.loadState = LoadStates.error()
        view.render(model)
    }

    fun bindAddress(textChangesObservable: InitialValueObservable<CharSequence>) {
        if (isDisposableActive(addressSubscription)) {
            addressSubscription.dispose()
        }
        // The text stream is passed through skipInitialValue() before each change overwrites the stored address,
        // which does not trigger a render.
        addressSubscription = subscribe(textChangesObservable.skipInitialValue()) { onAddressChanged(it) }
    }

    private fun onAddressChanged(value: CharSequence) {
        model.address = value.toString()
    }

    fun bindAmount(textChangesObservable: InitialValueObservable<CharSequence>) {
        if (isDisposableActive(amountSubscription)) {
            amountSubscription.dispose()
        }
        // Identical consecutive texts are dropped before the debounce timer sees them.
        amountSubscription = subscribe(
            textChangesObservable
                .skipInitialValue()
                .map { it.toString() }
                .distinctUntilChanged()
                .debounce(debounceMillis, TimeUnit.MILLISECONDS)
        ) { onAmountChanged(it) }
    }

    private fun onAmountChanged(value: String) {
        // Blank or unparseable text becomes 0f, which isAmountEmpty then treats as no amount; for
        // example, "1,5" gives 0f because toFloatOrNull expects a dot.
        model.amount = value.toFloatOrNull() ?: 0f
        // While the balance is not loaded the amount counts as invalid. The amount is
        // judged invalid below limit or above fee.
        val balance = model.balance
        // Example with a limit of 10 and a fee of 500: amounts of 5 and 600 are invalid, while 10
        // and 500 pass.
        val invalidAmount = balance == null || model.amount < balance.limit || model.amount > balance.fee
        model.isAmountInvalid = invalidAmount
        view.render(model)
    }

    fun openBalanceInfo() {
        activityNavigator.navigate(
            NavigationEvent(
                LinkType.BALANCE_INFO
            )
        )
    }

    fun onWithdrawClick() {
        // A nonzero amount typed before the balance loaded is flagged invalid, so reaching
        // sendWithdraw means the balance has loaded. Otherwise isConfirmVisible is set and the
        // screen re-renders.
        if (!model.isAddressEmpty() && !model.isAmountEmpty() && !model.isAmountInvalid) {
            sendWithdraw()
        } else {
            model.isConfirmVisible = true
            view.render(model)
        }
    }

    private fun sendWithdraw() {
        // The sending state is rendered before the request starts. The wallet's balance value is
        // sent along with the address and amount.
        model.loadState = LoadStates.sending()
        view.render(model)

        if (isDisposableActive(withdrawSubscription)) {
            withdrawSubscription.dispose()
        }
        withdrawSubscription = subscribeIoHandleError(
            balanceInteractor.completeWithdrawal(
                model.address,
                model.amount,
                model.balance!!.balance
            ),
            { onWithdrawSuccess() },
            { onWithdrawError(it) }
        )
    }

    private fun onWithdrawSuccess() {
        // The load state is reset to idle on success.
        model.loadState = LoadStates.idle()
        // Only the load state is pushed to the view here, not a full render, before the completion
        // dialog shows the amount, the wallet balance and the address.
        view.showLoadState(LoadStates.idle())
        dialogNavigator.showDialog(
            WithdrawCompleteRoute(
                model.amount,
                model.balance!!.balance,
                model.address
            )
        )
    }

    private fun onWithdrawError(throwable: Throwable) {
        // A failure returns to idle rather than to an error state, and the entered values stay in
        // the model for another attempt.
        model.loadState = LoadStates.idle()
        view.render(model)
    }
}
