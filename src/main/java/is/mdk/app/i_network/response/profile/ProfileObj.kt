/*
 * Turns a profile JSON object, including a nested user object, into a Profile domain value. The
 * nested UserObj is transformed first, and a default User() is used when it is absent. Every other
 * missing number becomes zero, and a missing referral code becomes an empty string.
 */
package `is`.mdk.app.i_network.response.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `is`.mdk.app.domain.user.Profile
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.i_network.response.user.UserObj
import app.data.source.Transformable

@Keep
data class ProfileObj(
    @SerializedName("user")
    val user: UserObj?,
    @SerializedName("coinBalance")
    val coinBalance: Float?,
    @SerializedName("referralCode")
    val referralCode: String?,
    @SerializedName("referralCount")
    val referralCount: Int?,
    @SerializedName("referralEarned")
    val referralEarned: Float?,
    @SerializedName("currentActivity")
    val currentActivity: Float?
) : Transformable<Profile> {
    /**
     * A null user skips the nested transform entirely rather than transforming an empty UserObj,
     * so any defaults come from User() alone.
     */
    override fun transform(): Profile {
        return Profile(
            user = user?.transform() ?: User(),
            coinBalance = coinBalance ?: 0F,
            referralCode = referralCode ?: "",
            referralCount = referralCount ?: 0,
            referralEarned = referralEarned ?: 0F,
            currentActivity = currentActivity ?: 0F
        )
    }
}
