/*
 * Serializable exchange rates and gas price, each defaulting to zero.
 */
package app.wallet3

import java.io.Serializable

data class Prices(
    val mainToBnb: Float = 0F,
    val bnbToBusd: Float = 0F,
    val mainToBusd: Float = 0F,
    val ethToBnb: Float = 0F,
    val gasPrice: Float = 0F
) : Serializable
