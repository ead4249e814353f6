/*
 * Gson model for one coin record from the server, kept intact by @Keep so shrinking does not strip
 * or rename it; every field is nullable, so a missing JSON key becomes null instead of failing.
 */
package main.community.app.network.coin.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "id" and "tagId" fill coinId and boardId.
 */
@Keep
data class CoinResponse(
    @SerializedName("id") val coinId: Int?,
    @SerializedName("tagId") val boardId: Int?,
    @SerializedName("contractAddress") val contractAddress: String?,
    @SerializedName("totalSupply") val totalSupply: Float?,
    @SerializedName("coinPrice") val coinPrice: Float?,
    @SerializedName("totalCoins") val totalCoins: Float?,
    @SerializedName("holdersCount") val holdersCount: Int?,
    @SerializedName("usdPrice") val usdPrice: Float?,
    @SerializedName("amount") val amount: Float?,
    @SerializedName("saleReturn") val saleReturn: Int?,
) {
    /**
     * The empty companion lets extension functions be declared as CoinResponse.Companion members.
     */
    companion object
}
