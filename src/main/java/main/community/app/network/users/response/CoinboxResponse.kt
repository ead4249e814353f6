/*
 * Gson response model for a coinbox: a token range from minTokens to maxTokens, available, claimed
 * and enabled flags, the claimed amount, and an optional update time kept as a string.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CoinboxResponse(
    @SerializedName("minTokens")
    val minTokens: Int,

    @SerializedName("maxTokens")
    val maxTokens: Int,

    @SerializedName("available")
    val available: Boolean,

    @SerializedName("claimed")
    val claimed: Boolean,

    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("claimedAmount")
    val claimedAmount: Int,

    @SerializedName("updateTime")
    val updateTime: String?
)
