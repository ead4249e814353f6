/*
 * Gson model for a coin tied to a board tag, with every field nullable. transform() produces a
 * BoardCoin, using zero or an empty string for each null field. It also converts the nested
 * TagObj, falling back to Tag() when the tag is absent.
 */
package `is`.mdk.app.i_network.response.coins

import androidx.annotation.Keep
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.i_network.response.bord.TagObj
import app.wallet3.BoardCoin
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class BoardCoinObj(

    @SerializedName("id") val id: Long?,
    @SerializedName("tagId") val tagId: Long?,
    @SerializedName("contractAddress") val contractAddress: String?,
    @SerializedName("totalSupply") val totalSupply: Float?,
    @SerializedName("coinPrice") val coinPrice: Float?,
    @SerializedName("totalCoins") val totalCoins: Float?,
    @SerializedName("tag") val tag: TagObj?,
    @SerializedName("holdersCount") val holdersCount: Int?,
    @SerializedName("usdPrice") val usdPrice: Float?,
    @SerializedName("amount") val amount: Float?,
    @SerializedName("saleReturn") val saleReturn: Float?,

    ) : Transformable<BoardCoin> {
    /**
     * id and tagId arrive as Long and pass through toInt(), which keeps only the low 32 bits. For
     * example, 4294967297 becomes 1. A null number and a real zero both end up as 0.
     */
    override fun transform(): BoardCoin = BoardCoin(
        id = id?.toInt() ?: 0,
        tagId = tagId?.toInt() ?: 0,
        contractAddress = contractAddress ?: "",
        totalSupply = totalSupply ?: 0f,
        coinPrice = coinPrice ?: 0f,
        totalCoins = totalCoins ?: 0f,
        holdersCount = holdersCount ?: 0,
        usdPrice = usdPrice ?: 0f,
        amount = amount ?: 0f,
        saleReturn = saleReturn ?: 0f,
        tag = tag?.transform() ?: Tag()
    )
}
