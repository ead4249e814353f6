/*
 * Drives the deposit screen by loading an address from BalanceViewModel, rendering it through one
 * shared DepositAddressModel, and copying it to the clipboard on request. On first load it marks
 * the state as loading, renders, then subscribes through subscribeIoHandleError. Success stores
 * the address and marks the state loaded, while failure marks it as an error, and each step
 * re-renders the same model instance. On restore the kept model is rendered again without a new
 * request, and each resume reports the screen to analytics.
 */
package deposit

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import analytics2.AnalyticsTracker
import app.balance3.BalanceViewModel
import app.links.LinkType
import app.nav.NavigationEvent
import navigation.ActivityNavigator
import `is`.mdk.app.f_balance.deposit.DepositActivityView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.tokens.LoadStates

class DepositPresenter(
        basePresenterDependency: BasePresenterDependency,
        private val activityNavigator: ActivityNavigator,
        private val balanceInteractor: BalanceViewModel,
        private val analyticsService: AnalyticsTracker

) : BasePresenter<DepositActivityView>(basePresenterDependency) {
    private val viewState = DepositAddressModel()
    /**
     * Starts as an already-disposed placeholder, so loadBalance can check and replace it without a
     * null check.
     */
    private var balanceDisposable: Disposable = Disposables.disposed()
    private val clipLabel = "Eth Address"

    override fun onFirstLoad() {
        loadBalance()
    }

    override fun onLoad(isRestore: Boolean) {
        // A restored view gets the retained state as it is, and fetching only happens from
        // onFirstLoad.
        if (isRestore) view.render(viewState)
    }

    private fun loadBalance() {
        viewState.loadState = LoadStates.loading()
        view.render(viewState)

        // Cancels any earlier request still running, so only one subscription writes into the
        // shared model.
        if (isDisposableActive(balanceDisposable))
            balanceDisposable.dispose()

        balanceDisposable = subscribeIoHandleError(
                balanceInteractor.getAddress(),
                { onBalanceLoaded(it) },
                { onBalanceError(it) }
        )
    }

    private fun onBalanceLoaded(address: String) {
        viewState.loadState = LoadStates.loaded()
        viewState.address = address
        view.render(viewState)
    }

    /**
     * The address keeps its previous value, and only the load state changes before re-rendering.
     */
    private fun onBalanceError(it: Throwable) {
        viewState.loadState = LoadStates.error()
        view.render(viewState)
    }

    fun copyAddress() {
        // Copies whatever address the model holds, which stays at DefaultStrings.ethAddress until
        // onBalanceLoaded replaces it.
        val clipboard: ClipboardManager = view.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(
                clipLabel, viewState.address
        )
        clipboard.setPrimaryClip(clip)
        view.showMessage()
    }

    fun openBalanceInfo() {
        activityNavigator.navigate(NavigationEvent(LinkType.BALANCE_INFO))

    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen(
                "deposit"
        )
    }
}
