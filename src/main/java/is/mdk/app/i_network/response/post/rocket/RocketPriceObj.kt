/*
 * Maps a rocket price JSON object to RocketPrice, with @Keep so the class survives code shrinking
 * and Gson can still bind it.
 */
package `is`.mdk.app.i_network.response.post.rocket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import pricing.RocketPrice
import app.data.source.Transformable

@Keep
data class RocketPriceObj(
    @SerializedName("price") val price: Double?,
    @SerializedName("userReward") val userReward: Double?,
    @SerializedName("modReward") val modReward: Double?
) : Transformable<RocketPrice> {
    /**
     * Each missing field falls back to its own fixed default: 50.0, 25.0 and 12.5.
     */
    override fun transform(): RocketPrice {
        return RocketPrice(
            price = price ?: 50.0,
            userReward = userReward ?: 25.0,
            modReward = modReward ?: 12.5
        )
    }
}
