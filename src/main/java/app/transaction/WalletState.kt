/*
 * Wallet figures; only lastAddress can be reassigned after construction.
 */
package app.transaction

class WalletState(
    var lastAddress: String,
    val balance: Float,
    val limit: Float,
    val fee: Float,
    val total: Float
)
