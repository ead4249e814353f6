/*
 * Gson model for a coin without tag data. transform() builds a Coin, replacing each null number
 * with zero and a null contractAddress with an empty string.
 */
package `is`.mdk.app.i_network.response.coins

import androidx.annotation.Keep
import app.wallet3.Coin
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class CoinObj(
    @SerializedName("id") val id: Int?,
    @SerializedName("tagId") val tagId: Int?,
    @SerializedName("contractAddress") val contractAddress: String?,
    @SerializedName("totalSupply") val totalSupply: Float?,
    @SerializedName("coinPrice") val coinPrice: Float?,
    @SerializedName("totalCoins") val totalCoins: Float?,
    @SerializedName("holdersCount") val holdersCount: Int?,
    @SerializedName("usdPrice") val usdPrice: Float?,
    @SerializedName("amount") val amount: Float?,
    @SerializedName("saleReturn") val saleReturn: Int?,
) : Transformable<Coin> {
    /**
     * Here id, tagId and saleReturn are declared as Int, so a fractional saleReturn in the JSON,
     * such as 1.5, fails Gson's integer parsing. After conversion, a missing value cannot be told
     * apart from a real 0.
     */
    override fun transform() = Coin(
        id = id ?: 0,
        tagId = tagId ?: 0,
        contractAddress = contractAddress ?: "",
        totalSupply = totalSupply ?: 0f,
        coinPrice = coinPrice ?: 0f,
        totalCoins = totalCoins ?: 0f,
        holdersCount = holdersCount ?: 0,
        usdPrice = usdPrice ?: 0f,
        amount = amount ?: 0f,
        saleReturn = saleReturn ?: 0,
    )
}
