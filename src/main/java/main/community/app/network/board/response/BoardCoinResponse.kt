/*
 * Holds one board coin record that Gson parses from JSON. The board itself is nested under the
 * "tag" key, and prices, supply and holder counts are nullable numbers.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson picks each JSON key from the SerializedName string, not the property name, so boardId reads
 * "tagId" and boardResponse reads "tag".
 */
@Keep
data class BoardCoinResponse(
    @SerializedName("id")
    val coinId: Int?,

    @SerializedName("tagId")
    val boardId: Int?,

    @SerializedName("contractAddress")
    val contractAddress: String?,

    @SerializedName("totalSupply")
    val totalSupply: Float?,

    @SerializedName("coinPrice")
    val coinPrice: Float?,

    @SerializedName("totalCoins")
    val totalCoins: Float?,

    @SerializedName("tag")
    val boardResponse: BoardResponse,

    @SerializedName("holdersCount")
    val holdersCount: Int?,

    @SerializedName("usdPrice")
    val usdPrice: Float?,

    @SerializedName("amount")
    val amount: Float?,

    @SerializedName("saleReturn")
    val saleReturn: Float?,

    @SerializedName("activity")
    val activity: Float?,

    @SerializedName("rewards")
    val rewards: Float?
)
