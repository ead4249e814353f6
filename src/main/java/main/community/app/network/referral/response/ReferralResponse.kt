/*
 * Gson model of a user's referral data: code, share text, new friends count, monthly earnings as a
 * float and the invited users, each null when absent.
 */
package main.community.app.network.referral.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import main.community.app.network.users.response.UserResponse

@Keep
data class ReferralResponse(
    @SerializedName("referralCode")
    val referralCode: String?,

    @SerializedName("referralText")
    val referralText: String?,

    @SerializedName("newFriendsCount")
    val newFriendsCount: Int?,

    @SerializedName("earnedMonth")
    val earnedMonth: Float?,

    @SerializedName("invitedFriends")
    val invitedFriends: List<UserResponse>?
)
