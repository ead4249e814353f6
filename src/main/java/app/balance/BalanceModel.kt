/*
 * Keeps the balance screen's load state, exchange rate and loaded transaction window.
 */
package app.balance

import app.base.LoadableModel
import app.media.TimeZoneOffset
import paging.ObservableTagList
import app.transaction.Transaction

class BalanceModel : LoadableModel() {

    var exchangeRate: Float = 0f

    val limit = TimeZoneOffset.timezoneOffsetHours

    var transactions = ObservableTagList.empty<Transaction>()

    /**
     * True when transactions lie past the loaded window, e.g. totalCount 50, offset 20, limit 20
     * gives 50 > 40, so true.
     */
    fun hasMore() = transactions.totalCount > transactions.offset + transactions.limit
}
