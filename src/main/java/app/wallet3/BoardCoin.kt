/*
 * Holds one coin entry of a wallet together with its tag; every field defaults to zero, an empty
 * string or a new Tag.
 */
package app.wallet3

import `is`.mdk.app.domain.tag.Tag
import java.io.Serializable

data class BoardCoin(
    val id: Int = 0,
    val tagId: Int = 0,
    val contractAddress: String = "",
    val totalSupply: Float = 0F,
    val coinPrice: Float = 0F,
    val totalCoins: Float = 0F,
    val holdersCount: Int = 0,
    val usdPrice: Float = 0F,
    val amount: Float = 0F,
    val saleReturn: Float = 0F,
    val tag: Tag = Tag()
) : Serializable
