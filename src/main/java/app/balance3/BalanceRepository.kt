/*
 * Balance data access that forwards each call to one BalanceApi endpoint and hands the reactive
 * result back. The class keeps no state beyond the injected API, so its methods can be called in
 * any order. getTransactions chooses between a filtered and an unfiltered coins endpoint.
 * getTransactionPage renames its arguments into the API's query fields, and completeWithdrawal
 * builds a request object.
 */
package app.balance3

import app.network.BaseRepository
import app.transaction.TransactionDetails
import app.transaction.WalletState
import app.wallet2.TransactionBatch
import app.wallet3.BoardCoin
import app.base.transform
import `is`.mdk.app.i_balance.BalanceApi
import `is`.mdk.app.i_balance.request.CompleteWithdrawalRequest
import io.reactivex.Completable
import io.reactivex.Observable
import paging.ObservableTagList
import paging.LanguageFilter

/**
 * Each method wraps one BalanceApi call and converts its result with transform.
 */
class BalanceRepository(
    private val balanceApi: BalanceApi
) : BaseRepository() {

    fun getTransactions(page: Int, filter: Int?): Observable<ObservableTagList<BoardCoin>> {
        // A filter equal to FILTER_ALL's region takes the plain coins endpoint. Any other value
        // goes to coinsFilter as the region, and that includes null unless FILTER_ALL's region is
        // itself null.
        return if (filter != LanguageFilter.FILTER_ALL.region) {
            balanceApi.coinsFilter(
                offset = page,
                region = filter,
            ).transform()
        } else {
            balanceApi.coins(
                offset = page,
            ).transform()
        }
    }

    /**
     * Unlike the reading methods, this returns the API's Completable as is, with no transform
     * step.
     */
    fun completeWithdrawal(
        ethAddress: String,
        sourceAmount: Float,
        withdrawalAmount: Float
    ): Completable {
        // The request fields are crossed: sourceAmount fills mdkTokenValue, and withdrawalAmount
        // fills commission.
        return balanceApi.completeWithdrawal(request = CompleteWithdrawalRequest(
            ethAddress = ethAddress,
            mdkTokenValue = sourceAmount,
            commission = withdrawalAmount
        ))
    }

    fun getAddress(): Observable<String> {
        return balanceApi.getAddress().transform()
    }

    fun getTransactionDetails(id: Long): Observable<TransactionDetails> {
        return balanceApi.getTransactionDetails(id).transform()
    }

    fun getTransactionPage(
        page: Int,
        startDate: Int,
        offset: Int
    ): Observable<TransactionBatch> {

        // Names shift on the way: page becomes queryMode and startDate becomes hourOffset, so
        // callers must pass values in this positional order.
        return balanceApi.getUserTransactions(
            queryMode = page,
            hourOffset = startDate,
            offset = offset,
        ).transform()
    }

    fun getWithdrawalInfo(): Observable<WalletState> {
        return balanceApi.getWithdrawalInfo().transform()
    }
}
