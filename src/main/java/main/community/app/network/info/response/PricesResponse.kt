/*
 * Gson model of exchange rates between token pairs and a gas price.
 */
package main.community.app.network.info.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Rates are nullable Float, so callers must handle absent values.
 */
@Keep
data class PricesResponse (
    @SerializedName("mainToBnb")
    val mainToBnb: Float?,
    @SerializedName("bnbToBusd")
    val bnbToBusd: Float?,
    @SerializedName("mainToBusd")
    val mainToBusd: Float?,
    @SerializedName("ethToBnb")
    val ethToBnb: Float?,
    @SerializedName("gasPrice")
    val gasPrice: Float?
)
