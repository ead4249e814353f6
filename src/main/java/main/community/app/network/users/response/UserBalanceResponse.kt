/*
 * Gson model for a user's balances: a nullable fractional mdkBalance and a nullable whole-number
 * rocketBalance.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserBalanceResponse(
    @SerializedName("mdkBalance")
    val mdkBalance: Float?,
    @SerializedName("rocketBalance")
    val rocketBalance: Int?
)
