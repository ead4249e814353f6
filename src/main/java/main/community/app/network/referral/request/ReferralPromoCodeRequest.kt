/*
 * Request body that sends a promo code under the JSON key referralCode.
 */
package main.community.app.network.referral.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ReferralPromoCodeRequest(
    @SerializedName("referralCode")
    val promoCode: String
)
