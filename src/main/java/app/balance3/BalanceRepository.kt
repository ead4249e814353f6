package app.balance3

import app.network.BaseRepository
import app.transaction.TransactionDetails
import app.transaction.WalletState
import app.wallet2.TransactionBatch
import app.wallet3.BoardCoin
import base.toObservable
import `is`.mdk.app.i_balance.BalanceApi
import `is`.mdk.app.i_balance.request.CompleteWithdrawalRequest
import nf.b_2
import nf.l_2
import pagination.ObservableTagList
import paging.LanguageFilter

/**
 * Each method wraps one BalanceApi call and converts its result with toObservable.
 */
class BalanceRepository(
    private val balanceApi: BalanceApi
) : BaseRepository() {

    fun getTransactions(page: Int, filter: Int?): l_2<ObservableTagList<BoardCoin>> {
        // Any filter other than the FILTER_ALL region, including null, goes to the filtered
        // endpoint with that region.
        return if (filter != LanguageFilter.FILTER_ALL.region) {
            balanceApi.coinsFilterWithDefaults(
                page = page,
                region = filter,
            ).toObservable()
        } else {
            balanceApi.coinsWithDefaults(
                page = page,
            ).toObservable()
        }
    }

    fun completeWithdrawal(
        ethAddress: String,
        sourceAmount: Float,
        withdrawalAmount: Float
    ): b_2 {
        // The request fields are crossed: sourceAmount fills sourceAmountETH, and withdrawalAmount
        // fills sourceAmount.
        return balanceApi.completeWithdrawal(request = CompleteWithdrawalRequest(
            withdrawalAddress = ethAddress,
            sourceAmountETH = sourceAmount,
            sourceAmount = withdrawalAmount
        ))
    }

    fun getAddress(): l_2<String> {
        return balanceApi.getAddress().toObservable()
    }

    fun getTransactionDetails(id: Long): l_2<TransactionDetails> {
        return balanceApi.getTransactionDetails(id).toObservable()
    }

    /**
     * startDate is passed as dateStart; page and offset are forwarded unchanged.
     */
    fun getTransactionPage(
        page: Int,
        startDate: Int,
        offset: Int
    ): l_2<TransactionBatch> {

        return balanceApi.getUserTransactionsWithDefaults(
            page = page,
            dateStart = startDate,
            offset = offset,
        ).toObservable()
    }

    fun getWithdrawalInfo(): l_2<WalletState> {
        return balanceApi.getWithdrawalInfo().toObservable()
    }
}
