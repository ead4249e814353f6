/*
 * Gson response model that wraps a user object under key user, alongside coin balance, referral
 * code, count and earnings, and current activity; every field is nullable.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileResponse(
    @SerializedName("user")
    val userResponse: UserResponse?,

    @SerializedName("coinBalance")
    val coinBalance: Float?,

    @SerializedName("referralCode")
    val referralCode: String?,

    @SerializedName("referralCount")
    val referralCount : Int?,

    @SerializedName("referralEarned")
    val referralEarned : Float?,

    @SerializedName("currentActivity")
    val currentActivity: Float?
)
