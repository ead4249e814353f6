package app.balance3

import app.transaction.TransactionDetails
import app.transaction.WalletState
import app.wallet2.TransactionBatch
import app.wallet3.BoardCoin
import base.BaseViewModel
import connection.ConnectionProvider
import nf.b_2
import nf.l_2
import pagination.ObservableTagList

/**
 * ViewModel для операций с балансом пользователя.
 */
internal class BalanceViewModel(
    connectionQualityProvider: ConnectionProvider,
    private val balanceRepository: BalanceRepository,
) : BaseViewModel(connectionQualityProvider) {

    /**
     * Each getter forwards straight to the repository and returns its stream as is.
     */
    fun getAddress(): l_2<String> {
        return balanceRepository.getAddress()
    }

    fun getTransactionDetails(id: Long): l_2<TransactionDetails> {
        return balanceRepository.getTransactionDetails(id = id)
    }

    /**
     * The hourOffset value becomes startDate in the repository; cachedQuery supplies the page
     * number as it.
     */
    fun getTransactionHistory(hourOffset: Int, offset: Int): l_2<TransactionBatch> {
        return cachedQuery { balanceRepository.getTransactionPage(it, hourOffset, offset) }
    }

    fun getWithdrawalInfo(): l_2<WalletState> {
        return balanceRepository.getWithdrawalInfo()
    }

    fun getBalanceHistory(page: Int, filter: Int?): l_2<ObservableTagList<BoardCoin>> {
        return balanceRepository.getTransactions(page = page, filter = filter)
    }

    /**
     * sourceAmount and withdrawalAmount are passed through unchanged and in this order to the
     * repository.
     */
    fun completeWithdrawal(
        ethAddress: String,
        sourceAmount: Float,
        withdrawalAmount: Float
    ): b_2 {
        return balanceRepository.completeWithdrawal(ethAddress = ethAddress, sourceAmount = sourceAmount, withdrawalAmount = withdrawalAmount)
    }

}
