/*
 * Gson model for one holder of a coin: the amount held, an address, and a user id with an optional
 * nested user, each null when absent.
 */
package main.community.app.network.coin.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.users.response.UserResponse

@Keep
data class CoinsOwnerResponse(
    @SerializedName("amount") val amount: Float?,
    @SerializedName("address") val address: String?,
    @SerializedName("userId") val userId: Int?,
    @SerializedName("user") val user: UserResponse?,
)
