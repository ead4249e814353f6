/*
 * Detailed transaction adding commission and address; only date is reassignable.
 */
package app.transaction

data class TransactionDetails(
    val id: Long,
    var date: String,
    val type: TransactionType,
    val sign: String,
    val value: Float,
    val commission: Float,
    val address: String
)
