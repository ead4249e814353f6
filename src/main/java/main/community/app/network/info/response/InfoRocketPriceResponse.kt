/*
 * Gson model of rocket pricing: a price plus user and moderator rewards.
 */
package main.community.app.network.info.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every amount is a nullable Double.
 */
@Keep
data class InfoRocketPriceResponse (
    @SerializedName("price")
    val price: Double?,
    @SerializedName("userReward")
    val userReward: Double?,
    @SerializedName("modReward")
    val modReward: Double?
)
