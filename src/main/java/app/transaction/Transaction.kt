/*
 * One transaction with a post preview; only date and value are reassignable.
 */
package app.transaction

data class Transaction(
    val id: Long,
    var date: String,
    val type: TransactionType,
    val sign: String,
    var value: Float,
    val previewUrl: String,
    val previewText: String,
    val postId: Long
)
