/*
 * Exposes balance operations to the UI and delegates each call to BalanceRepository without
 * changing arguments or results. Only the transaction history goes through the
 * hybridQueryWithSimpleCache inherited from CachedDataLoader, which supplies the page value
 * itself. Every other call bypasses that cache layer. The connection provider is used only by the
 * base class.
 */
package app.balance3

import app.transaction.TransactionDetails
import app.transaction.WalletState
import app.wallet2.TransactionBatch
import app.wallet3.BoardCoin
import app.data.source.CachedDataLoader
import connection.ConnectionProvider
import io.reactivex.Completable
import io.reactivex.Observable
import paging.ObservableTagList

/**
 * ViewModel для операций с балансом пользователя.
 */
class BalanceViewModel(
    connectionQualityProvider: ConnectionProvider,
    private val balanceRepository: BalanceRepository,
) : CachedDataLoader(connectionQualityProvider) {

    fun getAddress(): Observable<String> {
        return balanceRepository.getAddress()
    }

    fun getTransactionDetails(id: Long): Observable<TransactionDetails> {
        return balanceRepository.getTransactionDetails(id = id)
    }

    /**
     * The hourOffset value becomes startDate in the repository; hybridQueryWithSimpleCache supplies the page
     * number as it.
     */
    fun getTransactionHistory(hourOffset: Int, offset: Int): Observable<TransactionBatch> {
        return hybridQueryWithSimpleCache { balanceRepository.getTransactionPage(it, hourOffset, offset) }
    }

    fun getWithdrawalInfo(): Observable<WalletState> {
        return balanceRepository.getWithdrawalInfo()
    }

    /**
     * The name differs from the repository's getTransactions, which picks the filtered or
     * unfiltered coins endpoint by comparing filter with FILTER_ALL's region.
     */
    fun getBalanceHistory(page: Int, filter: Int?): Observable<ObservableTagList<BoardCoin>> {
        return balanceRepository.getTransactions(page = page, filter = filter)
    }

    fun completeWithdrawal(
        ethAddress: String,
        sourceAmount: Float,
        withdrawalAmount: Float
    ): Completable {
        // Arguments pass through by name, and the repository then places them into the request's
        // crossed fields.
        return balanceRepository.completeWithdrawal(ethAddress = ethAddress, sourceAmount = sourceAmount, withdrawalAmount = withdrawalAmount)
    }

}
