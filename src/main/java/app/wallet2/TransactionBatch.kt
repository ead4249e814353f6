/*
 * Pairs an observable tagged list of transactions with a float threshold.
 */
package app.wallet2

import paging.ObservableTagList
import app.transaction.Transaction

class TransactionBatch(
    val transactions: ObservableTagList<Transaction>,
    val threshold: Float,
)
