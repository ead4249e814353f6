/*
 * Groups prices, balances and the BoardCoin list; defaults are zero or empty.
 */
package app.wallet3

import java.io.Serializable

data class Wallet(
    val prices: Prices = Prices(),
    val balance: Float = 0F,
    val coins: List<BoardCoin> = emptyList(),
    val coinBalance: Float = 0F
) : Serializable
