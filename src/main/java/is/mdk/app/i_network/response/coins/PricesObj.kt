/*
 * Maps a Gson-parsed prices object, whose five rates may each be absent, to a Prices value through
 * transform().
 */
package `is`.mdk.app.i_network.response.coins

import androidx.annotation.Keep
import app.wallet3.Prices
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class PricesObj(
    @SerializedName("mainToBnb") val mainToBnb: Float?,
    @SerializedName("bnbToBusd") val bnbToBusd: Float?,
    @SerializedName("mainToBusd") val mainToBusd: Float?,
    @SerializedName("ethToBnb") val ethToBnb: Float?,
    @SerializedName("gasPrice") val gasPrice: Float?
) : Transformable<Prices> {

    /**
     * Each absent rate becomes 0f, so a missing gasPrice and a reported zero both reach Prices as
     * 0f.
     */
    override fun transform(): Prices = Prices(
        mainToBnb = mainToBnb ?: 0f,
        bnbToBusd = bnbToBusd ?: 0f,
        mainToBusd = mainToBusd ?: 0f,
        ethToBnb = ethToBnb ?: 0f,
        gasPrice = gasPrice ?: 0f
    )
}
