/*
 * Drives the balance screen by loading transaction history pages through the interactor, storing
 * each result in a BalanceModel and re-rendering the view after every state change. onFirstLoad
 * marks the model as loading and requests offset 0. refreshBalance requests the page after the
 * loaded ones, and reload restarts from offset 0. Each new request disposes the previous
 * subscription, so only one load is in flight. The link actions open URLs through the notifier
 * only when the view is an Activity.
 */
package app.balance

import android.app.Activity
import analytics.AnalyticsScreenTracker
import analytics.ProfileScreen
import analytics2.AnalyticsTracker
import app.balance3.BalanceViewModel
import dialognavigation.DialogNavigator
import app.feedback2.UiNotifier
import app.nav.TransitionRoute
import navigation.ActivityNavigator
import app.resources.R
import app.tokens.LoadStates
import app.urls.Urls
import app.wallet.TransactionDetailsRoute
import `is`.mdk.app.f_balance.balance.BalanceActivityView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException

class BalancePresenter(
    basePresenterDependency: BasePresenterDependency,
    private val activityNavigator: ActivityNavigator,
    private val dialogNavigator: DialogNavigator,
    private val balanceInteractor: BalanceViewModel,
    private val analyticsService: AnalyticsTracker,
    private val analyticsInteractor: AnalyticsScreenTracker,
    private val customTabsNavigator: UiNotifier
) : BasePresenter<BalanceActivityView>(basePresenterDependency) {

    /**
     * Owned by the presenter and rendered as a whole on every change. It survives restore because
     * onLoad re-renders it.
     */
    private val model = BalanceModel()
    private var disposable: Disposable = Disposables.disposed()

    override fun onFirstLoad() {
        model.setState(LoadStates.loading())
        view.render(model)
        analyticsInteractor.trackScreen(ProfileScreen)
        loadBalance(0)
    }

    override fun onLoad(restored: Boolean) {
        if (restored) view.render(model)
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen("balance")
    }

    private fun loadBalance(offset: Int) {
        // Cancelling an unfinished load stops a late response for an older offset from replacing
        // or appending to the list out of order.
        if (isDisposableActive(disposable)) {
            disposable.dispose()
        }
        disposable = subscribeIoHandleError(
                balanceInteractor.getTransactionHistory(model.limit, offset),
                { batch ->
                    model.setState(LoadStates.loaded())
                    // The batch threshold is stored as the exchange rate on every successful page,
                    // not only the first.
                    model.exchangeRate = batch.threshold
                    // The first page replaces the list, later pages are appended
                    when (offset) {
                        0 -> model.transactions = batch.transactions
                        else -> model.transactions.merge(batch.transactions)
                    }
                    // Recomputed after the list changes, so it reflects the merged counts rather
                    // than the previous page's.
                    model.hasMore = model.hasMore()
                    view.render(model)
                },
                {
                    // A NoInternetException maps to the no-internet state and any other error to
                    // the generic error state. Transactions already in the model are kept.
                    model.setState(
                            when (it) {
                                is NoInternetException -> LoadStates.noInternet()
                                else -> LoadStates.error()
                            }
                    )
                    view.render(model)
                }
        )
    }

    /**
     * The safe cast makes this a silent no-op when the view is not an Activity.
     */
    private fun openUrl(url: String) {
        (view as? Activity)?.let { context ->
            customTabsNavigator.showCountMessage(context, url, R.color.black, R.color.main_color_dark, false)
        }
    }

    fun refreshBalance() {
        // A non-zero nextOffset takes the merge branch, so this appends the next page instead of
        // reloading the first one.
        loadBalance(model.transactions.nextOffset)
    }

    fun openFaq() = openUrl(Urls.faq)

    fun openTermsOfUse() = openUrl(Urls.termsOfUse)

    fun showTransactionDialog(transactionId: Long) = dialogNavigator.show(TransactionDetailsRoute(transactionId))

    fun openTransactionDetails(transactionId: Long) = activityNavigator.open(TransitionRoute(postId = transactionId))

    fun openPrivacyPolicy() = openUrl(Urls.privacyPolicy)

    fun reload() {
        // Renders the current state before the load starts. A successful response at offset 0 then
        // replaces the list.
        view.render(model)
        loadBalance(0)
    }
}
