/*
 * Serializable coin record, like BoardCoin but without a tag and with an Int saleReturn; every
 * field defaults to zero or empty.
 */
package app.wallet3

import java.io.Serializable

data class Coin(
    val id: Int = 0,
    val tagId: Int = 0,
    val contractAddress: String = "",
    val totalSupply: Float = 0F,
    val coinPrice: Float = 0F,
    val totalCoins: Float = 0F,
    val holdersCount: Int = 0,
    val usdPrice: Float = 0F,
    val amount: Float = 0F,
    val saleReturn: Int = 0
) : Serializable
